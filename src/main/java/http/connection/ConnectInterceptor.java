/*
 * Takes the request and StreamAllocation from the RealInterceptorChain, builds an HttpCodec
 * through the allocation, stores it in the allocation's n field, then continues the chain through
 * realChain.b with the request, allocation and codec.
 */
package http.connection;

import java.io.IOException;

import http.Interceptor;
import http.OkHttpClient;
import http.Request;
import http.Response;
import http.chain.HttpCodec;
import http.chain.RealInterceptorChain;

/** Opens a connection to the target server and proceeds to the next interceptor. */
public final class ConnectInterceptor implements Interceptor {
  public final OkHttpClient client;

  public ConnectInterceptor(OkHttpClient client) {
    this.client = client;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Request request = realChain.f;
    StreamAllocation streamAllocation = realChain.b;

    // True unless request.b is exactly "GET"; equals is case-sensitive, so "get" also sets it.
    boolean doExtensiveHealthChecks = !request.b.equals("GET");
    HttpCodec httpCodec;
    try {
      httpCodec = streamAllocation.e(
                realChain.i, realChain.j, realChain.k, client.D, client.y,
                doExtensiveHealthChecks).i(client, chain, streamAllocation);
      // Written while synchronized on streamAllocation.d, so threads locking the same object see
      // the new codec.
      synchronized (streamAllocation.d) {
        streamAllocation.n = httpCodec;
      }
    } catch (IOException e) {
      // IOExceptions from setup surface as RouteException.
      throw new RouteException(e);
    }

    return realChain.b(request, streamAllocation, httpCodec, streamAllocation.b());
  }
}
