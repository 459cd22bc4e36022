/*
 * Passes a ParamsBuilder holding config.c as "version" to client.a with "onCustomClickGesture".
 */
package dramerex

import unnamed.ParamsBuilder

class oo0(
    val client: lw0,
    val config: wo0,
) {

    suspend fun send() {
        val params = ParamsBuilder().apply {
            put("version", config.c)
        }
        client.a(params, "onCustomClickGesture")
    }
}
