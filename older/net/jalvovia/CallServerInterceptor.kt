package net.jalvovia

import app.encoding.Buffers
import java.net.ProtocolException
import httpclient.Interceptor
import httpclient.Response
import httputil.EmptyResponse

class CallServerInterceptor(private val forbidWebSocket: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        // The `!!` throws if the chain has no exchange.
        val exchange = realChain.exchange()!!
        val request = realChain.request()
        val requestBody = request.body
        val sentRequestMillis = System.currentTimeMillis()
        exchange.writeRequestHeaders(request)
        // Ensures responseHeadersEnd is reported at most once across the early 100-continue read
        // and the later reads.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                exchange.flushRequest()
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersEnd()
                invokeStartEvent = false
            }
            if (responseBuilder == null) {
                // A duplex body stays open after this returns and the application keeps writing,
                // so finishRequest is skipped below.
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.flushRequest()
                    val bufferedRequestBody = Buffers.buffer(
                        exchange.createRequestBody(request, true)
                    )
                    requestBody.writeTo(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody = Buffers.buffer(
                        exchange.createRequestBody(request, false)
                    )
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                exchange.noRequestBody()
                if (!exchange.connection().isMultiplexed()) {
                    // If the "Expect: 100-continue" expectation wasn't met, prevent the HTTP/1 connection
                    // from being reused. Otherwise we're still obligated to transmit the request body to
                    // leave the connection in a consistent state.
                    exchange.noNewExchanges()
                }
            }
        } else {
            exchange.noRequestBody()
        }
        // Duplex bodies are finished later by their writer.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.finishRequest()
        }
        if (responseBuilder == null) {
            // The `!!` throws if no builder is returned when not expecting a continue.
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersEnd()
                invokeStartEvent = false
            }
        }
        var response = responseBuilder
            .request(request)
            .protocol(exchange.connection().protocol())
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        var code = response.code
        // Only one extra read is made. A second 100 would be returned as the response.
        if (code == 100) {
            // Server sent a 100-continue even though we did not request one. Try again to read the
            // actual response status.
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersEnd()
                invokeStartEvent = false
            }
            response = responseBuilder
                .request(request)
                .protocol(exchange.connection().protocol())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            code = response.code
        }

        exchange.trackResponse(response)

        responseBuilder = response.newBuilder()
        responseBuilder.body(
            if (forbidWebSocket && code == 101/*SWITCHING_PROTOCOLS*/) 
                    EmptyResponse.body
            else 
                    exchange.openResponseBody(response)
        )
        response = responseBuilder.build()

        // A "close" from either the request or the response stops reuse of the connection.
        if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
            "close".equals(response.header("Connection"), ignoreCase = true)
        ) {
            exchange.noNewExchanges()
        }
        // 204 and 205 must carry no body. A positive Content-Length throws, while an unknown
        // length (-1) or a missing body passes.
        if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0) {
            throw ProtocolException("HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
        }
        return response
    }
}
