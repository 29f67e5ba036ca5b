/*
 * Calls the backend directly through Api.service and SseClient, with no UI, after touching
 * StubServer.garlerix: password and SMS login, saving the session, and a streamed chat reply.
 * runApi wraps each call in a Result whose failure is an ApiException carrying the server's code
 * and message. A login's token and email go into Api.session, after which Api.token carries the
 * token that authenticated calls such as quota use.
 */
package com.garlerix.acc

import com.garlerix.acc.data.Api
import com.garlerix.acc.data.ApiException
import com.garlerix.acc.data.SseClient
import com.garlerix.acc.data.runApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    @Before
    fun server() {
        StubServer.garlerix
    }

    @Test
    fun passwordLoginSavesTheSession() = runBlocking {
        // nanoTime makes the address unique, so register does not collide with an account made by
        // another test.
        val email = "pw${System.nanoTime()}@mail.test"
        runApi { Api.service.register(mapOf("email" to email, "password" to "secret123")) }.getOrThrow()
        val wrong = runApi { Api.service.login(mapOf("email" to email, "password" to "nope12345")) }
        assertEquals("邮箱或密码错误", (wrong.exceptionOrNull() as ApiException).message)

        val r = runApi { Api.service.login(mapOf("email" to email, "password" to "secret123")) }.getOrThrow()
        Api.session.save(r.token, r.email)
        assertEquals(email, Api.session.session.first()?.email)
        // The token reaches Api.token some time after save, so the test waits up to five seconds
        // for that exact token before the authenticated quota call.
        withTimeout(5000) { Api.token.first { it == r.token } }
        assertEquals(email, runApi { Api.service.quota() }.getOrThrow().email)
    }

    @Test
    fun smsLoginChecksTheCode() = runBlocking {
        // Builds an 11-digit number from 139 and the last eight digits of nanoTime, zero padded: a
        // remainder of 12345 gives the tail 00012345.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val code = runApi { Api.service.smsSend(mapOf("phone" to phone)) }.getOrThrow().devCode!!
        // Whatever code the server returned, this picks one that differs from it, so the first SMS
        // login must fail with 400.
        val wrongCode = if (code == "000000") "111111" else "000000"
        val bad = runApi { Api.service.smsLogin(mapOf("phone" to phone, "code" to wrongCode)) }
        val e = bad.exceptionOrNull() as ApiException
        assertEquals(400, e.code)
        assertEquals("验证码错误或已过期", e.message)

        val ok = runApi { Api.service.smsLogin(mapOf("phone" to phone, "code" to code)) }.getOrThrow()
        assertTrue(ok.bonus > 0)
        Api.session.save(ok.token, ok.email)
        assertEquals(phone, Api.session.session.first()?.email)
    }

    @Test
    fun chatStreamsDeltasThenDone() = runBlocking {
        val body = Api.gson.toJson(mapOf("agent" to "copy", "messages" to listOf(mapOf("role" to "user", "content" to "你好"))))
        val events = withTimeout(10_000) { SseClient.stream("api/chat", body).toList() }
        // Every event but the last must be a Chunk (the cast throws otherwise), and the last must
        // be a Done whose fullText equals the chunks joined in order.
        val chunks = events.dropLast(1).map { (it as SseClient.Event.Chunk).text }
        val done = events.last() as SseClient.Event.Done
        assertTrue(chunks.size > 1)
        assertEquals(chunks.joinToString(""), done.fullText)
        assertTrue(done.fullText.contains("你好"))
    }
}
