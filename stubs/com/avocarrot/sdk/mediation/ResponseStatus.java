// Stand-in for the Avocarrot SDK: why a load failed; this stand-in's loads never fail.
package com.avocarrot.sdk.mediation;

public class ResponseStatus {
}
