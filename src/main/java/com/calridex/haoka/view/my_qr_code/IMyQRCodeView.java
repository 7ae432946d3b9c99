/*
 * Declares an empty package-private interface for the QR code screen, with no methods.
 */
package com.calridex.haoka.view.my_qr_code;

interface IMyQRCodeView {
}
