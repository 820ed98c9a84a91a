// Stands in for BLEUtil of a BLE advertising demo module (com.example.nirjon.bledemo4_advertising),
// which is in no registry: it turns a 2.4G radio frame (nRF24 style: preamble, address, payload,
// CRC-16) into the bytes that, sent as BLE advertising data on channel 37, put that frame on air,
// so toys with a plain 2.4G receiver hear the phone.
package com.example.nirjon.bledemo4_advertising.util;

public class BLEUtil {

    /** Advertising channel whose whitening the bytes are pre-whitened with. */
    private static final int CHANNEL = 37;
    /** PDU bytes before the manufacturer data: header 2, AdvA 6, flags 3, data length/type/id 4. */
    private static final int DATA_OFFSET = 15;

    /**
     * Writes addressLength + payloadWidth + 5 bytes to output: the lead-in 0x71 0x0f, the preamble
     * 0x55, the address last byte first, the payload and its CRC-16 (CCITT, seed 0xffff), each byte
     * bit-reversed (2.4G sends the high bit first, BLE the low bit) and whitened as the BLE
     * controller will whiten it, so the whitening cancels out on air.
     */
    public static void get_rf_payload(byte[] address, int addressLength, byte[] rfPayload, int payloadWidth,
                                      byte[] output) {
        int length = addressLength + payloadWidth + 5;
        byte[] frame = new byte[length];
        frame[0] = 0x71;
        frame[1] = 0x0f;
        frame[2] = 0x55;
        for (int i = 0; i < addressLength; i++) {
            frame[3 + i] = address[addressLength - 1 - i];
        }
        System.arraycopy(rfPayload, 0, frame, 3 + addressLength, payloadWidth);
        int crc = crc16(frame, 3, addressLength + payloadWidth);
        frame[length - 2] = (byte) (crc >> 8);
        frame[length - 1] = (byte) crc;
        for (int i = 0; i < length; i++) {
            frame[i] = (byte) reverse(frame[i]);
        }
        whiten(frame, DATA_OFFSET);
        System.arraycopy(frame, 0, output, 0, length);
    }

    private static int crc16(byte[] data, int from, int count) {
        int crc = 0xffff;
        for (int i = from; i < from + count; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xffff;
        }
        return crc;
    }

    private static int reverse(int b) {
        return Integer.reverse(b & 0xff) >>> 24;
    }

    /** The BLE whitening LFSR (x^7 + x^4 + 1) run over the PDU; only bytes from skip on are data. */
    private static void whiten(byte[] data, int skip) {
        int coeff = reverse(CHANNEL) | 2;
        for (int k = 0; k < skip + data.length; k++) {
            for (int m = 1; m < 0x100; m <<= 1) {
                if ((coeff & 0x80) != 0) {
                    coeff ^= 0x11;
                    if (k >= skip) {
                        data[k - skip] ^= m;
                    }
                }
                coeff = (coeff << 1) & 0xff;
            }
        }
    }
}
