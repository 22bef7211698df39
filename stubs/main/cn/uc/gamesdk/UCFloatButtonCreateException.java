package cn.uc.gamesdk;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): thrown when the float button is created with nobody logged in. */
public class UCFloatButtonCreateException extends Exception {
}
