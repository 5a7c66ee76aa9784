/*
 * Wraps Gson adapters so that a value which fails to parse reads as null instead of ending the
 * whole read. create asks Gson for the next adapter for the type, passing over this factory. The
 * returned adapter forwards writes and reads to that delegate. When the delegate throws,
 * consumeAll skips the tokens left at the reader's position.
 */
package com.solrara.simixiangceweishi.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class GsonTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T> {
        // With a null gson the delegate is null, so write emits nothing and read returns null.
        val adapter = gson?.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                adapter?.write(out, value)
            }

            override fun read(`in`: JsonReader): T? {
                try {
                    return adapter?.read(`in`)
                } catch (e: Throwable) {
                    // Skips what is left at the reader's position, then falls through to return
                    // null for this value.
                    consumeAll(`in`)
                }
                return null
            }

            private fun consumeAll(jr: JsonReader) {
                if (!jr.hasNext()) {
                    return
                }
                val token = jr.peek()
                if (token == JsonToken.STRING) {
                    jr.nextString()
                } else if (token == JsonToken.BEGIN_ARRAY) {
                    jr.beginArray()
                    while (jr.hasNext()) consumeAll(jr)
                    jr.endArray()
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    jr.beginObject()
                    while (jr.hasNext()) consumeAll(jr)
                    jr.endObject()
                } else if (token == JsonToken.END_ARRAY) {
                    jr.endArray()
                } else if (token == JsonToken.END_OBJECT) {
                    jr.endObject()
                } else if (token == JsonToken.NUMBER) {
                    jr.nextString()
                } else if (token == JsonToken.BOOLEAN) {
                    jr.nextBoolean()
                } else if (token == JsonToken.NAME) {
                    // A field name is followed by its value, so both are consumed together.
                    jr.nextName()
                    consumeAll(jr)
                } else if (token == JsonToken.NULL) {
                    jr.nextNull()
                }
            }
        }
    }
}
