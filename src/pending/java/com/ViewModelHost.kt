package com

class ViewModelHost : CloseableViewModel() {

  /**
   * The instance is made only for its construction side effects.
   */
  init {
    // Created but not kept.
    MainThreadLiveData<Any?>()
  }
}
