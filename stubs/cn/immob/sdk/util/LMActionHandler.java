package cn.immob.sdk.util;

/**
 * Stand-in for a class of the Lmmob offer wall SDK; MogoOfferAdapter probes for it to know that
 * the SDK is there.
 */
public class LMActionHandler {
}
