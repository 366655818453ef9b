/*
 * Gives initialization tasks a way to update data: each call holds the shared mutex, fails once
 * initState is true, and saves the transform's result to store and ref only when it changed.
 */
package datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 初始化期间交给初始化任务使用的 InitializerApi 实现
 * 每次更新都在 mutex 内执行，与初始化互斥
 */
internal class DataUpdater<T>(
    private val mutex: Mutex,
    private val initState: Ref.BooleanRef,
    private val ref: Ref.ObjectRef<T>,
    private val store: SingleProcessDataStore<T>
) : InitializerApi<T> {
    override suspend fun updateData(transform: DataTransform<T>): T {
        //用这个是为了与初始化互斥排他
        mutex.withLock {
            check(!initState.element) {
                "InitializerApi.updateData should not be called after initialization is " +
                    "complete."//(初始化完成后不应调用initializerApi.updateData)
            }

            val curDownStreamData = ref.element
            val newData = transform(curDownStreamData)//旧的数据都作为参数传给transform执行请求,获取最新数据

            // The check uses equals, so a new but equal object skips the write and the old
            // instance is returned.
            return if (newData == ref.element) {
                //值没变，直接返回当前数据
                ref.element
            } else {
                //写入数据并更新ref
                store.writeData(newData)
                // ref changes only after writeData returns, so a write that throws leaves the old
                // value in ref.
                ref.element = newData
                ref.element
            }
        }
    }
}
