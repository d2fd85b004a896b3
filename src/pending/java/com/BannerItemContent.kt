/*
 * Renders one banner row of a lazy list as a Compose lambda, picking a composable by the type of
 * the item at index. It first folds the item and index change checks into the changed bits. It
 * then either skips the group or emits the banner inside balanced replace groups.
 */
package com

import androidx.compose.runtime.Composer
import com.dorledor.data.markets.model.InstrumentFolderId

internal class BannerItemContent(
    val items: List<Banner.Item>,
    val folderInfo: Banner.SymbolRef,
    val handler: EventHandler,
) : QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        val realChanged: Int
        // These bits are filled only when the caller left them empty. Example: changed 0 with a
        // changed item gives 4, then an unchanged index adds 16, for 20.
        if (changed and 6 == 0) {
            realChanged = changed or if (composer.changed(item)) 4 else 2
        } else { realChanged = changed }
        if (changed and 48 == 0) {
            changed = realChanged or (if (composer.changed(index)) 32 else 16)
        } else { changed = realChanged }
        // The body runs unless the masked bits equal 146; with 20, the mask gives 16, so it runs.
        if (composer.shouldExecute(changed and 147 != 146, changed and 1)) {
            val bannerInfo = items[index]
            composer.startReplaceGroup(1548046707)
            var isCryptoWeekendAndCrypto = false
            // The crypto-weekend banner is skipped only when the folder symbol is CRYPTO; both
            // enclosing groups are still closed below.
            if (bannerInfo.id == "BANNER_ID_KEY_CRYPTO_WEEKEND") {
                isCryptoWeekendAndCrypto = folderInfo.symbol == InstrumentFolderId.CRYPTO
            }
            composer.startReplaceGroup(1712509657)
            if (!isCryptoWeekendAndCrypto) {
                when (bannerInfo) {
                    is Banner.Item.MainAccount -> {
                        composer.startReplaceGroup(1712513288)
                        MainAccountBanner(model = bannerInfo, handler = handler, composer = composer, changed = 0)
                        composer.endReplaceGroup()
                    }

                    is Banner.Item.Header -> {
                        composer.startReplaceGroup(1712516084)
                        HeaderText(
                            item = bannerInfo,
                            composer = composer,
                            changed = 0
                        )
                        composer.endReplaceGroup()
                    }

                    is Banner.Item.Footer -> {
                        composer.startReplaceGroup(1712518677)
                        FooterActionButton(
                            item = bannerInfo,
                            handler = handler,
                            composer = composer,
                            changed = 0
                        )
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // Any item outside the three listed cases throws, so a new Banner.Item
                        // type needs its own branch here.
                        throw OutlinedHelpers.whenBranchNotMatched(1712511472, composer)
                    }
                }
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }

}
