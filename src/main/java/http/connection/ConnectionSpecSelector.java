/*
 * Walks an ordered list of connection specs and applies to the socket the first, from
 * nextModeIndex on, whose a(sslSocket) returns true. nextModeIndex moves past each chosen spec, so
 * a later call on the same selector resumes with the next one. isFallback is read to decide
 * whether TLS_FALLBACK_SCSV is appended, and hasFallbackSpec records whether a later spec would
 * also match.
 */
package http.connection;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

import http.CipherSuite;
import http.ConnectionSpec;
import http.util.Util;

/** Selects a connection specification for an SSL socket. */
public final class ConnectionSpecSelector {
  public final List<ConnectionSpec> connectionSpecs;
  public int nextModeIndex = 0;
  public boolean isFallback;
  public boolean hasFallbackSpec;

  public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
    this.connectionSpecs = connectionSpecs;
  }

  /**
   * Configures the supplied {@link SSLSocket} with a compatible connection spec. Returns the
   * connection spec used, which will not be null.
   */
  public final ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
    ConnectionSpec tlsConfiguration = null;
    // Search resumes at nextModeIndex; e.g. with three specs and index 1, only specs 1 and 2 are
    // tried, and choosing spec 1 sets the index to 2.
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      ConnectionSpec connectionSpec = connectionSpecs.get(i);
      if (connectionSpec.a(sslSocket)) {
        tlsConfiguration = connectionSpec;
        nextModeIndex = i + 1;
        break;
      }
    }

    // No match, including an empty list or an index already at the end, fails the call with
    // UnknownServiceException.
    if (tlsConfiguration == null) {
      throw new UnknownServiceException("Unable to find acceptable protocols. isFallback="
          + isFallback + ", modes=" + connectionSpecs + ", supported protocols="
          + Arrays.toString(sslSocket.getEnabledProtocols()));

    }

    // True only when a spec after the chosen one also returns true from a for this socket.
    boolean fallbackPossible = false;
    for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
      if (connectionSpecs.get(i).a(sslSocket)) {
        fallbackPossible = true;
        break;
      }
    }
    hasFallbackSpec = fallbackPossible;

    // Restrict the socket to the cipher suites and TLS versions of the chosen spec.
    String[] cipherSuitesIntersection = tlsConfiguration.c != null
        ? Util.r(CipherSuite.b, sslSocket.getEnabledCipherSuites(), tlsConfiguration.c)
        : sslSocket.getEnabledCipherSuites();
    // A null list on the spec keeps the socket's currently enabled values.
    String[] tlsVersionsIntersection = tlsConfiguration.d != null
        ? Util.r(Util.o, sslSocket.getEnabledProtocols(), tlsConfiguration.d)
        : sslSocket.getEnabledProtocols();

    // The fallback suite is found with the comparator CipherSuite.b, and the socket's own spelling
    // of it is appended last only when isFallback is set and the socket supports it.
    String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
    Comparator<String> comparator = CipherSuite.b;
    int indexOfFallbackScsv = -1;
    for (int i = 0; i < supportedCipherSuites.length; i++) {
      if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
        indexOfFallbackScsv = i;
        break;
      }
    }
    if (isFallback && indexOfFallbackScsv != -1) {
      String fallbackScsv = supportedCipherSuites[indexOfFallbackScsv];
      String[] extended = new String[cipherSuitesIntersection.length + 1];
      System.arraycopy(cipherSuitesIntersection, 0, extended, 0, cipherSuitesIntersection.length);
      extended[extended.length - 1] = fallbackScsv;
      cipherSuitesIntersection = extended;
    }

    // The chosen spec is copied through a Builder given the narrowed arrays via b and e, and only
    // the non-null d and c of the copy are written to the socket.
    ConnectionSpec.Builder builder = new ConnectionSpec.Builder(tlsConfiguration);
    builder.b(cipherSuitesIntersection);
    builder.e(tlsVersionsIntersection);
    ConnectionSpec specToApply = new ConnectionSpec(builder);
    if (specToApply.d != null) {
      sslSocket.setEnabledProtocols(specToApply.d);
    }
    if (specToApply.c != null) {
      sslSocket.setEnabledCipherSuites(specToApply.c);
    }

    // The caller gets the spec from the list, not the narrowed copy.
    return tlsConfiguration;
  }

}
