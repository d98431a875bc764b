package com.quamelia.otaupdater.otamanager.updatepackage;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a hex-text update package from a raw resource: a 44-character header, then sector 0, then
 * the remaining sectors. Sector 0 is added to the sector list like any other sector.
 */
public class FWUpdate {
    public String updateName;
    public int version;
    /**
     * FWUpdate header
     */
    public Header header;

    public Sector0Data sector0Data;

    /**
     * List of update sectors, sector 0 included
     */
    public List<Sector> sectors = new ArrayList<>();

    public int resId;


    public FWUpdate(int resId) {
        this.resId = resId;
    }

    /*
     * read file header and sectors from update file
     */
    public void readFileHeader(Context context) throws Exception {
        //Strip the prefix from the resource name
        try {
            updateName = context.getResources().getResourceName(resId).substring(23);
        } catch (Exception e) {
            updateName = "unknown";
            Log.e("FWUPDATE", "Unexpected file name length.");
        }

        //Get version from file name
        try {
            // Characters 13-14 of the trimmed name must be two decimal digits. If parsing fails,
            // or the name is "unknown", the version stays 0.
            version = Integer.parseInt(updateName.substring(13, 15));
        } catch (Exception e) {
            Log.e("FWUPDATE", "Unexpected file name format, unable to parse version.");
        }

        //Reading text from file
        InputStream inputStream = context.getResources().openRawResource(resId);
        BufferedReader buffrd = new BufferedReader(new InputStreamReader(inputStream));
        try {

        char[] charHeaderBuffer = new char[Header.PACKAGE_HEADER_LENGTH];
        // A short read returns fewer than 44 characters, and Header rejects any length but 44.
        int readSize = buffrd.read(charHeaderBuffer, 0, Header.PACKAGE_HEADER_LENGTH);
        StringBuilder headerBuffer;
        headerBuffer = new StringBuilder(readSize);
        headerBuffer.append(charHeaderBuffer, 0, readSize);
        Log.d("FWUPDATE", headerBuffer.toString());
        header = new Header(headerBuffer.toString());
        Log.i("FWUPDATE", header.toString());

        StringBuilder buffer = new StringBuilder();
        // A sector of sectorSize bytes is sectorSize * 2 hex characters, so a 4096-byte sector is
        // 8192 characters.
        String lineBuffer = readWithoutLineBreaks(buffrd, header.sectorSize * 2, buffer);
        sector0Data = new Sector0Data(lineBuffer, header.sectorSize * 2);
        Log.d("FWUPDATE", sector0Data.toString());
        sectors.add(sector0Data);//Package header localed in 0 sector, so we need to store it as sector too


        //Read all sectors In update package
        boolean more_lines = true;

        int sectorIndex = 1;//We already read 0 sector, calling it with 1
        while (more_lines) {
            lineBuffer = readWithoutLineBreaks(buffrd, header.sectorSize * 2, buffer);
            // Data that ends exactly on a sector boundary leaves nothing for one more sector.
            if (lineBuffer.isEmpty()) {
                break;
            }
            Sector sector = new Sector(lineBuffer, sectorIndex);
            sectors.add(sector);
            // A short chunk means the input is exhausted; that chunk is still added as a sector.
            more_lines = lineBuffer.length() >= (header.sectorSize * 2);
            sectorIndex++;
        }
        Log.d("FWUPDATE", "sector count  : " + sectors.size());
        } finally {
            buffrd.close();
        }
    }


    /**
     * Joins lines until sectorSize characters are buffered, so sectors need not line up with line
     * breaks. Leftover characters stay in the buffer for the next call. If fewer characters
     * remain, all of them are returned and the buffer is left unchanged.
     */
    private String readWithoutLineBreaks(BufferedReader reader, int sectorSize, StringBuilder buffer) throws IOException {
        String line;
        while (buffer.length() < sectorSize && (line = reader.readLine()) != null) {
            buffer.append(line);
        }

        String result;
        if (buffer.length() < sectorSize) {
            result = buffer.substring(0, buffer.length());
        } else {
            result = buffer.substring(0, sectorSize);
            buffer.delete(0, sectorSize);
        }
        return result;
    }


}
