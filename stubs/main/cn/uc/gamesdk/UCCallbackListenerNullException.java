package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): thrown when a call gets no listener. */
public class UCCallbackListenerNullException extends Exception {
}
