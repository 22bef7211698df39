package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): its log level. */
public enum UCLogLevel {
	ERROR
}
