package com.ixrevan.sns.internal.features.domain.mrtd;

import android.nfc.tech.IsoDep;

import java.io.IOException;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;
import net.sf.scuba.smartcards.CommandAPDU;
import net.sf.scuba.smartcards.ResponseAPDU;

/** JMRTD's card service over Android's IsoDep: the reader's commands go to the tag as they are. */
public final class IsoDepCardService extends CardService {
    private final IsoDep isoDep;

    public IsoDepCardService(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    @Override
    public void open() throws CardServiceException {
        try {
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
        } catch (IOException e) {
            throw new CardServiceException(e.toString());
        }
    }

    @Override
    public boolean isOpen() {
        return isoDep.isConnected();
    }

    @Override
    public ResponseAPDU transmit(CommandAPDU command) throws CardServiceException {
        try {
            return new ResponseAPDU(isoDep.transceive(command.getBytes()));
        } catch (IOException e) {
            throw new CardServiceException(e.toString());
        }
    }

    @Override
    public byte[] getATR() {
        return isoDep.getHistoricalBytes();
    }

    @Override
    public void close() {
        try {
            isoDep.close();
        } catch (IOException ignored) {
            // The tag is gone already.
        }
    }

    @Override
    public boolean isConnectionLost(Exception e) {
        return !isoDep.isConnected();
    }
}
