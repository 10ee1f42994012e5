package app.paymentlist

/**
 * The screen that receives the clicks on the payment methods list.
 */
interface PaymentsListener
