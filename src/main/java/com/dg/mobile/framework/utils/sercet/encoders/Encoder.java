package com.dg.mobile.framework.utils.sercet.encoders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * General interface for an Encoder/Decoder.
 */
public interface Encoder
{
    /**
     * Encode the contents of the array starting at the offset given
     * and continuing for length bytes, writing to the output stream.
     *
     * @param data data to encode
     * @param off offset of data to start encoding from
     * @param length length of data to encode
     * @param out stream to place encoded data into
     * @return the number of bytes produced.
     */
    public int encode(byte[] data, int off, int length, OutputStream out)
        throws IOException;

     /**
     * decode the contents of the array starting at the offset given
     *  and continuing for length bytes, writing to the output stream.
     *
     * @param data data to decode
     * @param off offset of data to start decoding from
     * @param length length of data to decode
     * @param out stream to place decoded data into
     * @return the number of bytes produced.
     */
     public int decode(byte[] data, int off, int length, OutputStream out)
        throws IOException;

    /**
     * decode the contents of the String parameter, writing the result to
     * the output stream.
     *
     * @param str String containing text to decode
     * @param os stream to place decoded data into
     * @return the number of bytes produced.
     */
     public int decode(String str, OutputStream os)
         throws IOException;

}
