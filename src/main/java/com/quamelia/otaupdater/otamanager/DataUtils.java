/*
 * Converts hex text and byte arrays into unsigned integers, reading bytes little-endian. The
 * string parsers split the text into two-character hex bytes and pass them to the byte-array
 * versions, which check the array length and throw a plain Exception on a mismatch.
 */
package com.quamelia.otaupdater.otamanager;

public class DataUtils {

    /**
     * The first hex pair becomes the least significant byte, so "78563412" yields 0x12345678.
     */
    public static long getUInt32FromString(String inputString) throws Exception
    {
        long value;
        byte[] buffer = new byte[4];

        if (inputString.length() != 8) {
            throw new Exception();
        }

        buffer[0] = (byte)Integer.parseInt(inputString.substring(0,2), 16);
        buffer[1] = (byte)Integer.parseInt(inputString.substring(2,4), 16);
        buffer[2] = (byte)Integer.parseInt(inputString.substring(4,6), 16);
        buffer[3] = (byte)Integer.parseInt(inputString.substring(6,8), 16);


        value = getUInt32(buffer);

        return value;
    }

    public static long getUInt32(byte[] inValue) throws Exception
    {
        if (inValue.length != 4)
        {
            throw new Exception();
        }

        // Only the top byte needs the long mask, because the lower three fit in a positive int.
        // The result therefore stays within 0 to 0xFFFFFFFF.
        long ret = (inValue[0] & 0xFF) << 0 | (inValue[1] & 0xFF) << 8 | (inValue[2] & 0xFF) << 16 | (inValue[3] & 0xFFL) << 24;
        return ret;
    }

    public static long getInvertedUInt32(String inputString) throws Exception
    {
        // This overload has no length check: it reads only the first eight characters, and shorter
        // input makes substring throw.
        byte[] buffer = new byte[4];

        buffer[0] = (byte)Integer.parseInt(inputString.substring(0,2), 16);
        buffer[1] = (byte)Integer.parseInt(inputString.substring(2,4), 16);
        buffer[2] = (byte)Integer.parseInt(inputString.substring(4,6), 16);
        buffer[3] = (byte)Integer.parseInt(inputString.substring(6,8), 16);

        return (getInvertedUInt32(buffer));
    }

    public static long getInvertedUInt32(byte[] inValue) throws Exception
    {
        if (inValue.length != 4)
        {
            throw new Exception();
        }

        long ret = (inValue[0] & 0xFF) << 0 | (inValue[1] & 0xFF) << 8 | (inValue[2] & 0xFF) << 16 | (inValue[3] & 0xFF) << 24;
        // The int OR sign-extends when the top byte is 0x80 or more, and the final mask drops
        // those bits. So {0,0,0,0x80} gives 0x7FFFFFFF.
        return (ret ^ 0xFFFFFFFFL) & 0xFFFFFFFFL;

    }

    public static int getSingleByteValFromStr(String inputString) throws  Exception {

        // The byte cast sign-extends, so "FF" gives -1 and "7F" gives 127.
        int value = (byte)Integer.parseInt(inputString, 16);
        return value;

    }

    public static int getUInt16FromString(String inputString) throws Exception
    {
        byte[] buffer = new byte[2];
        int value;

        // Little-endian, so "3412" yields 0x1234.
        if (inputString.length() != 4)
        {
            throw new Exception();
        }

        buffer[0] = (byte)Integer.parseInt(inputString.substring(0,2), 16);
        buffer[1] = (byte)Integer.parseInt(inputString.substring(2,4), 16);

        value = getUInt16(buffer);

        return value;
    }

    public static int getUInt16(byte[] inValue) throws Exception
    {

        if (inValue.length != 2)
        {
            throw new Exception();
        }

        int ret = (inValue[0] & 0xFF) << 0 | (inValue[1] & 0xFF) << 8;
        return ret;
    }

    public static int twoByteInt(byte lowerByte, byte upperByte) {
        int twoByteInt = 0;
        // Same result as getUInt16 without the array: lower 0x34 and upper 0x12 give 0x1234.
        twoByteInt = (0xFF & (int)lowerByte) | (0xFF & (int)upperByte) << 8;
        return twoByteInt;
    }
}
