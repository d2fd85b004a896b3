package com

import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Runs [block] with every new snapshot value of [key]. A previously started [block] is cancelled
// and joined before the next one starts; once a [block] completes, the whole scope is cancelled.
internal suspend fun restartable(
    key: () -> Any?,
    block: suspend (Any?) -> Unit
) {
    coroutineScope {
        // The holder starts empty, so the first value cancels nothing.
        snapshotFlow(key).collect(RestartableCollector(Ref.ObjectRef<Job>(), this, block))
    }
}

/**
 * restartable 的快照流收集器
 *
 * 每收到一个新值，先取消并等待上一次启动的任务（如果有），再启动一个新任务，以该值执行 [block]。
 *
 * @property holder 保存上一次启动的任务
 * @property scope 用于启动新任务的协程作用域，[block] 执行完毕后该作用域会被取消
 * @property block 收集到新值时执行的函数
 */
internal class RestartableCollector(
    private val holder: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val block: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 如果之前启动过任务，将其取消并等待其结束
        val previous = holder.element
        if (previous != null) {
            previous.cancel(AnchoredDragFinishedSignal())
            // Joining makes sure the earlier block has fully stopped, so two blocks never run at
            // the same time.
            previous.join()
        }
        // 启动新的协程任务来处理当前收集到的值，完成后取消外层作用域
        holder.element =
            scope.launch {
                block(value)
                // Cancelling the scope stops the snapshotFlow collection. No later key change
                // starts another block.
                scope.cancel(AnchoredDragFinishedSignal())
            }
    }
}
