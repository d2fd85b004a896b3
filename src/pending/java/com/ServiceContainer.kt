/*
 * Resolves service instances by class. A definition is looked up through the parent chain first,
 * then in local bindings merged from the modules. Each provider creates its instance lazily and
 * caches it while holding a lock on that provider, so concurrent callers share one instance.
 */
package com

class ServiceContainer(
    modules: List<ServiceModule>,
    val parent: ServiceContainer?,
) {

  val bindings: HashMap<Class<*>, Any>

  init {
    val map = HashMap<Class<*>, Any>()
    for (module in modules) {
      // If two modules bind the same class, the later module's entry replaces the earlier one.
      map.putAll(module)
    }
    bindings = map
  }

  fun <T : Any> getOrNull(
      c: Class<T>,
  ): T? {
    // Returns null when no container in the chain defines the class.
    val so = findDefinition(c) ?: return null
    val b =
        synchronized(so) {
          var b = so.value
          if (b == null) {
            b = so.create(this)
            so.value = b
          }
          b
        }
    @Suppress("UNCHECKED_CAST")
    return b as T?
  }

  fun <T> findDefinition(c: Class<T>): Provider<T>? {
    // Definitions of the parent container take precedence over local ones.
    val so = parent?.findDefinition(c)
    if (so == null) {
      @Suppress("UNCHECKED_CAST")
      return bindings[c] as? Provider<T>
    }
    return so
  }

  companion object {

    @JvmStatic
    fun resolve(
        k: ServiceContainer,
        c: Class<*>,
    ): Any? {
      // Unlike getOrNull, this throws when no definition is found, and the message names the
      // class.
      val so = k.findDefinition(c) ?: throw IllegalStateException("No definition found for " + c.simpleName)
      return synchronized(so) {
        var b = so.value
        if (b == null) {
          b = so.create(k)
          so.value = b
        }
        b
      }
    }
  }
}
