// Stand-in for Cloud Firestore: a small in-memory document store for this process (one store per
// Application, so an Application created again, as each Robolectric test does, finds it empty).
// Documents are kept as field maps under their slash-separated paths; objects are turned into maps,
// and back by toObject, through Gson. Every call completes at once with a finished Task.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FirebaseFirestore private constructor() {
    internal val documents = linkedMapOf<String, MutableMap<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    fun document(path: String) = DocumentReference(this, path)

    internal fun toMap(data: Any): MutableMap<String, Any?> {
        if (data is Map<*, *>) return data.entries.associate { it.key.toString() to it.value }.toMutableMap()
        // For objects, Gson turns every number into a Double (5 becomes 5.0); real Firestore
        // stores whole numbers as Long.
        return gson.fromJson(gson.toJson(data), object : TypeToken<MutableMap<String, Any?>>() {}.type)
    }

    companion object {
        internal val gson = Gson()
        private var app: android.content.Context? = null
        private var instance = FirebaseFirestore()

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore {
            val current = FirebaseApp.getInstance().applicationContext
            if (current !== app) {
                app = current
                instance = FirebaseFirestore()
            }
            return instance
        }
    }
}

open class Query internal constructor(
    internal val store: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
) {
    fun whereEqualTo(field: String, value: Any?): Query = Query(store, path, filters + (field to value))

    fun get(): Task<QuerySnapshot> {
        val prefix = "$path/"
        // A field also matches when only its text agrees (a stored 1 matches "1"), unlike real
        // Firestore, which compares typed values.
        val found = store.documents.filter { (key, data) ->
            key.startsWith(prefix) && !key.removePrefix(prefix).contains('/') &&
                filters.all { (field, value) -> data[field] == value || data[field]?.toString() == value?.toString() }
        }.map { (key, data) -> DocumentSnapshot(DocumentReference(store, key), data) }
        return Tasks.forResult(QuerySnapshot(found))
    }
}

class CollectionReference internal constructor(store: FirebaseFirestore, path: String) : Query(store, path) {
    val id: String get() = path.substringAfterLast('/')

    fun document(id: String) = DocumentReference(store, "$path/$id")

    fun document() = document(java.util.UUID.randomUUID().toString())

    fun add(data: Any): Task<DocumentReference> = document().let { ref -> ref.set(data).continueWith { ref } }
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String) = CollectionReference(store, "$path/$name")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, store.documents[path]))

    fun set(data: Any): Task<Void?> {
        store.documents[path] = store.toMap(data)
        return Tasks.forResult(null)
    }

    fun set(data: Any, options: SetOptions): Task<Void?> {
        if (!options.merge) return set(data)
        // Nested maps are replaced whole here, while a real merge combines them field by field.
        store.documents.getOrPut(path) { mutableMapOf() }.putAll(store.toMap(data))
        return Tasks.forResult(null)
    }

    /**
     * A dotted key such as "a.b" is stored as one top-level field here, while real Firestore
     * treats it as a path into nested maps.
     */
    fun update(fields: Map<String, Any?>): Task<Void?> {
        val data = store.documents[path] ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: $path"))
        data.putAll(fields)
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?, vararg more: Any?): Task<Void?> =
        update(mapOf(field to value) + more.toList().chunked(2).associate { it[0].toString() to it.getOrNull(1) })

    fun delete(): Task<Void?> {
        store.documents.remove(path)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id
    val data: Map<String, Any?>? get() = fields

    fun exists() = fields != null
    fun get(field: String): Any? = fields?.get(field)
    fun getString(field: String): String? = fields?.get(field)?.toString()
    fun getLong(field: String): Long? = (fields?.get(field) as? Number)?.toLong()
    fun getBoolean(field: String): Boolean? = fields?.get(field) as? Boolean

    fun <T> toObject(type: Class<T>): T? = fields?.let {
        FirebaseFirestore.gson.fromJson(FirebaseFirestore.gson.toJson(it), type)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()
    fun size() = documents.size
    fun <T> toObjects(type: Class<T>): List<T> = documents.mapNotNull { it.toObject(type) }
    override fun iterator() = documents.iterator()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

val com.google.firebase.Firebase.firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
