package chip;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a passport's chip (a device): answers the reader's ISO 7816 commands as an ICAO 9303
 * chip with Basic Access Control does. Access takes the key made from the MRZ that the chip was
 * made with (document number, birth and expiry dates, YYMMDD); then the files COM, DG1 (the MRZ),
 * DG2 and SOD are read through secure messaging. A wrong key is refused (6300).
 */
public final class PassportChip {
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final byte[] keyEnc;
    private final byte[] keyMac;
    private final SecureRandom random = new SecureRandom();
    private byte[] challenge;
    private byte[] sessionEnc;
    private byte[] sessionMac;
    private long counter;
    private byte[] selected;

    public PassportChip(String documentNumber, String birthDate, String expiryDate) {
        String number = (documentNumber + "<<<<<<<<<").substring(0, Math.max(9, documentNumber.length()));
        String mrzInfo = number + check(number) + birthDate + check(birthDate) + expiryDate + check(expiryDate);
        byte[] seed = Arrays.copyOf(sha1(mrzInfo.getBytes(StandardCharsets.US_ASCII)), 16);
        keyEnc = derive(seed, 1);
        keyMac = derive(seed, 2);
        String mrz = "P<UTO" + number + check(number) + birthDate + check(birthDate) + expiryDate + check(expiryDate);
        files.put(0x011E, tlv(0x60, concat(tlv(0x5F01, "0107".getBytes(StandardCharsets.US_ASCII)), tlv(0x5C, new byte[] {0x61, 0x75}))));
        files.put(0x0101, tlv(0x61, tlv(0x5F1F, mrz.getBytes(StandardCharsets.US_ASCII))));
        files.put(0x0102, tlv(0x75, new byte[300]));
        files.put(0x011D, tlv(0x77, sha1(mrz.getBytes(StandardCharsets.US_ASCII))));
    }

    /** One command in, its response (data and status word) out. */
    public byte[] transceive(byte[] command) {
        try {
            int ins = command[1] & 0xFF;
            if (sessionMac != null && (command[0] & 0x0C) == 0x0C) {
                return secured(command);
            }
            if (ins == 0xA4) {
                return OK;
            }
            if (ins == 0x84) {
                challenge = new byte[8];
                random.nextBytes(challenge);
                return concat(challenge, OK);
            }
            if (ins == 0x82 && challenge != null) {
                return authenticate(Arrays.copyOfRange(command, 5, 5 + 40));
            }
            return new byte[] {0x6D, 0x00};
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] authenticate(byte[] data) throws GeneralSecurityException {
        byte[] encrypted = Arrays.copyOf(data, 32);
        if (!Arrays.equals(mac(keyMac, encrypted), Arrays.copyOfRange(data, 32, 40))) {
            return new byte[] {0x63, 0x00};
        }
        byte[] plain = crypt(Cipher.DECRYPT_MODE, keyEnc, encrypted);
        if (!Arrays.equals(Arrays.copyOfRange(plain, 8, 16), challenge)) {
            return new byte[] {0x63, 0x00};
        }
        byte[] readerRandom = Arrays.copyOf(plain, 8);
        byte[] chipKey = new byte[16];
        random.nextBytes(chipKey);
        byte[] seed = new byte[16];
        for (int i = 0; i < 16; i++) {
            seed[i] = (byte) (plain[16 + i] ^ chipKey[i]);
        }
        sessionEnc = derive(seed, 1);
        sessionMac = derive(seed, 2);
        counter = 0;
        for (int i = 4; i < 8; i++) {
            counter = (counter << 8) | (challenge[i] & 0xFF);
        }
        for (int i = 4; i < 8; i++) {
            counter = (counter << 8) | (readerRandom[i] & 0xFF);
        }
        byte[] answer = crypt(Cipher.ENCRYPT_MODE, keyEnc, concat(challenge, readerRandom, chipKey));
        return concat(answer, mac(keyMac, answer), OK);
    }

    private byte[] secured(byte[] command) throws GeneralSecurityException {
        counter++;
        byte[] header = {(byte) 0x0C, command[1], command[2], command[3]};
        int lc = command[4] & 0xFF;
        byte[] body = Arrays.copyOfRange(command, 5, 5 + lc);
        byte[] data = new byte[0];
        int le = -1;
        int macAt = -1;
        for (int at = 0; at < body.length;) {
            int tag = body[at] & 0xFF;
            int[] length = length(body, at + 1);
            int start = at + 1 + length[1];
            if (tag == 0x87) {
                data = unpad(crypt(Cipher.DECRYPT_MODE, sessionEnc, Arrays.copyOfRange(body, start + 1, start + length[0])));
            } else if (tag == 0x97) {
                le = body[start] & 0xFF;
            } else if (tag == 0x8E) {
                macAt = at;
            }
            at = start + length[0];
        }
        byte[] signed = concat(counterBytes(), pad(header), Arrays.copyOf(body, Math.max(macAt, 0)));
        if (macAt < 0 || !Arrays.equals(mac(sessionMac, signed), Arrays.copyOfRange(body, macAt + 2, macAt + 10))) {
            sessionMac = null;
            return new byte[] {0x69, (byte) 0x88};
        }
        byte[] answer = new byte[0];
        byte[] status = OK;
        if (command[1] == (byte) 0xA4) {
            selected = files.get(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
            status = selected == null ? new byte[] {0x6A, (byte) 0x82} : OK;
        } else if (command[1] == (byte) 0xB0 && selected != null) {
            int offset = ((command[2] & 0x7F) << 8) | (command[3] & 0xFF);
            int count = le == 0 ? 256 : Math.max(le, 0);
            answer = Arrays.copyOfRange(selected, Math.min(offset, selected.length), Math.min(offset + count, selected.length));
        } else {
            status = new byte[] {0x6D, 0x00};
        }
        counter++;
        byte[] dataObject = answer.length == 0 ? new byte[0] : tlv(0x87, concat(new byte[] {1}, crypt(Cipher.ENCRYPT_MODE, sessionEnc, pad(answer))));
        byte[] statusObject = tlv(0x99, status);
        byte[] macObject = tlv(0x8E, mac(sessionMac, concat(counterBytes(), dataObject, statusObject)));
        return concat(dataObject, statusObject, macObject, status);
    }

    private byte[] counterBytes() {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (counter >>> (56 - 8 * i));
        }
        return bytes;
    }

    /** 3DES in CBC mode with a zero IV over data already padded. */
    private static byte[] crypt(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(data);
    }

    /** ISO 9797-1 MAC algorithm 3 (retail MAC) with padding method 2. */
    private static byte[] mac(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher des = Cipher.getInstance("DES/CBC/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"), new IvParameterSpec(new byte[8]));
        byte[] chain = des.doFinal(pad(data));
        byte[] last = Arrays.copyOfRange(chain, chain.length - 8, chain.length);
        Cipher single = Cipher.getInstance("DES/ECB/NoPadding");
        single.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(key, 8, 16), "DES"));
        last = single.doFinal(last);
        single.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
        return single.doFinal(last);
    }

    private static byte[] derive(byte[] seed, int purpose) {
        return Arrays.copyOf(sha1(concat(seed, new byte[] {0, 0, 0, (byte) purpose})), 16);
    }

    private static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] unpad(byte[] data) {
        int end = data.length - 1;
        while (end > 0 && data[end] == 0) {
            end--;
        }
        return Arrays.copyOf(data, end);
    }

    private static int check(String text) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int value = c == '<' ? 0 : Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            sum += value * weights[i % 3];
        }
        return sum % 10;
    }

    /** A BER length at the offset: its value and how many bytes it took. */
    private static int[] length(byte[] data, int at) {
        int first = data[at] & 0xFF;
        if (first < 0x80) {
            return new int[] {first, 1};
        }
        int value = 0;
        for (int i = 1; i <= (first & 0x7F); i++) {
            value = (value << 8) | (data[at + i] & 0xFF);
        }
        return new int[] {value, 1 + (first & 0x7F)};
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length < 0x80) {
            out.write(value.length);
        } else if (value.length < 0x100) {
            out.write(0x81);
            out.write(value.length);
        } else {
            out.write(0x82);
            out.write(value.length >> 8);
            out.write(value.length);
        }
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
