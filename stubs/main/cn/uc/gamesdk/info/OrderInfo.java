package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt): the order a payment answers with. */
public class OrderInfo {
}
