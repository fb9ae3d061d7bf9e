// Stand-in for Google Play services (host service): the result of an API call.
package com.google.android.gms.common.api;

public interface Result {
}
