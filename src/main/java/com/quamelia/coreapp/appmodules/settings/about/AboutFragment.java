/*
 * Shows a raw resource document under a title, both passed as fragment arguments by newInstance;
 * the text is read whole and decoded as UTF-8 while the view is built.
 */
package com.quamelia.coreapp.appmodules.settings.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one of the app's documents (privacy policy, licence agreement, attributions) from raw
 * resources, under its title.
 */
public class AboutFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static final String RAW_RESOURCE = "RAW_RESOURCE";
    private static final String TITLE = "TITLE";

    public static AboutFragment newInstance(int rawResource, String title) {
        Bundle arguments = new Bundle();
        arguments.putInt(RAW_RESOURCE, rawResource);
        arguments.putString(TITLE, title);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values come from getArguments(), so the fragment must be created through
        // newInstance.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.about_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.about_text)).setText(readDocument(getArguments().getInt(RAW_RESOURCE)));
        return view;
    }

    private String readDocument(int rawResource) {
        try (InputStream input = getResources().openRawResource(rawResource)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Each pass appends only the bytes actually read, and decoding happens once at the
            // end, so a UTF-8 character split across two 4096-byte chunks still decodes whole.
            while ((read = input.read(buffer)) != -1) {
                text.write(buffer, 0, read);
            }
            return text.toString("UTF-8");
        } catch (IOException e) {
            // A failed read shows an empty text under the title instead of an error.
            return "";
        }
    }
}
