// Stand-in for the novel SDK's injector (inject.MhInject), an outside SDK: it hands out one instance
// of each requested class, made with its no-argument constructor on the first request.
package inject

object MhInject {
    private val instances = HashMap<Class<*>, Any>()

    @JvmStatic
    @Synchronized
    fun <T> get(clazz: Class<T>): T =
        clazz.cast(instances.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() as Any })
}
