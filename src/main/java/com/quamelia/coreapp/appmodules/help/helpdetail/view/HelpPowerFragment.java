/*
 * Shows one step of the help detail flow: a layout with a section image, title and message, filled
 * according to a view type string (POWER, BLUETOOTH, CONNECTED or one of two GET_READY types) and,
 * for the GET_READY steps, a machine type of M5 or M7. The factories put these strings into the
 * arguments bundle, onCreate copies them into fields, and onCreateView binds the views and then
 * fills image, title and message in that order. The next, back and close cards pass navigation to
 * the shared help-detail presenter, which is injected in onActivityCreated.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.util.ActivityUtils;

import javax.inject.Inject;

public class HelpPowerFragment extends BaseSupportFragment {

    /**
     * Accepted values for the view type argument; any other value matches no switch case and
     * leaves the layout's default image and text in place.
     */
    public static final String CONNECTED = "CONNECTED";
    public static final String BLUETOOTH = "BLUETOOTH";
    public static final String POWER = "POWER";
    public static final String GET_READY_CONNECT = "GET_READY_CONNECT";
    public static final String GET_READY_SYNC = "GET_READY_SYNC";

    /**
     * Machine type values; the GET_READY branches compare mMachineType against these with equals.
     */
    public static final String M5_MACHINE_TYPE = "M5_MACHINE_TYPE";
    public static final String M7_MACHINE_TYPE = "M7_MACHINE_TYPE";

    /**
     * Bundle keys for the factory arguments, read back in onCreate.
     */
    private static final String VIEW_TYPE = "VIEW_TYPE";
    private static final String MACHINE_TYPE = "MACHINE_TYPE";

    /**
     * Set in onCreate from the arguments and must be non-null before onCreateView, because a
     * switch on a null String throws NullPointerException.
     */
    private String mViewType;
    /**
     * Null when the one-argument factory was used, because that key is then absent from the
     * bundle.
     */
    private String mMachineType;

    @BindView(R.id.section_img)
    ImageView mImageViewSection;

    @BindView(R.id.get_ready_img)
    ImageView mImageViewConsole;

    @BindView(R.id.section_title)
    TextView mTextViewSectionTitle;

    @BindView(R.id.section_message)
    TextView mTextViewSectionMessage;

    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;

    //***********************************************************************
    //Factory method to return fragment with the viewType argument
    //***********************************************************************
    public static HelpPowerFragment newInstance(String viewType) {
        // Suits POWER, BLUETOOTH and CONNECTED, which never read the machine type; the GET_READY
        // types call equals on mMachineType and so need the two-argument factory.
        Bundle bundle = new Bundle();
        bundle.putString(VIEW_TYPE, viewType);
        HelpPowerFragment fragment = new HelpPowerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //***********************************************************************
    //Factory method to return fragment with the viewType and
    // machineType arguments
    //***********************************************************************
    public static HelpPowerFragment newInstance(String viewType, String machineType) {
        // Both strings travel in the fragment arguments, so they are available again when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(VIEW_TYPE, viewType);
        bundle.putString(MACHINE_TYPE, machineType);
        HelpPowerFragment fragment = new HelpPowerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from the arguments rather than savedInstanceState, so every creation of this
        // fragment sees the same view and machine type.
        mViewType = getArguments().getString(VIEW_TYPE);
        mMachineType = getArguments().getString(MACHINE_TYPE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens after onCreateView, so mHelpDetailPresenter is used only by the click
        // handlers and never during view setup.
        setActivityGraph();
    }

    @Override
    protected void configureViews() {

    }

    /*
    *Inject dependencies for fragment
     */
    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_power, container, false);

        // Bind the views to the class
        ButterKnife.bind(this, view);

        // The image is set first; for GET_READY types this hides the section image and fills the
        // console image instead.
        setSectionImg();

        setSectionTitle();

        setSectionMessage();

        return view;
    }

    //***********************************************************************
    //Section image based on power, bluetooth, connected and get ready view
    //***********************************************************************
    private void setSectionImg() {
        // Both GET_READY types share one image path, which depends on machine type and screen size
        // rather than on view type.
        switch (mViewType) {
            case POWER:
                mImageViewSection.setImageResource(R.drawable.help_ic_plug);
                break;
            case BLUETOOTH:
                mImageViewSection.setImageResource(R.drawable.help_ic_bluetooth);
                break;
            case CONNECTED:
                mImageViewSection.setImageResource(R.drawable.help_ic_connect);
                break;
            case GET_READY_CONNECT:
            case GET_READY_SYNC:
                setGetReadyImg();
                break;
        }
    }


    //***********************************************************************
    //Helper method to insert the title string to the layout depending on
    //the view type
    //***********************************************************************
    private void setSectionTitle() {
        switch (mViewType) {
            case POWER:
                mTextViewSectionTitle.setText(R.string.help_detail_power);
                break;
            case BLUETOOTH:
                mTextViewSectionTitle.setText(R.string.help_detail_bluetooth);
                break;
            case CONNECTED:
                mTextViewSectionTitle.setText(R.string.help_detail_connected);
                break;
            // Both GET_READY types share this title and differ only in their message text.
            case GET_READY_CONNECT:
            case GET_READY_SYNC:
                mTextViewSectionTitle.setText(R.string.help_detail_ready);
                break;
        }
    }

    //***********************************************************************
    //Helper method to pass text string for instruction based on type
    //***********************************************************************
    private void setSectionMessage() {
        switch (mViewType) {
            case POWER:
                mTextViewSectionMessage.setText(R.string.help_detail_power_instruction);
                break;
            case BLUETOOTH:
                mTextViewSectionMessage.setText(R.string.help_detail_bluetooth_instruction);
                break;
            case CONNECTED:
                mTextViewSectionMessage.setText(R.string.help_detail_paired_instruction);
                break;
            // For example, GET_READY_SYNC with M5_MACHINE_TYPE ends at
            // help_detail_ready_instruction_sync_M5, and with M7_MACHINE_TYPE at the M7 sync text.
            case GET_READY_CONNECT:
                setGetReadyConnectText();
                break;
            case GET_READY_SYNC:
                setGetReadySyncText();
                break;
        }
    }

    //***********************************************************************
    //Helper method for get ready connect instruction for machine type M5/M7
    //***********************************************************************
    private void setGetReadyConnectText() {
        // Any machine type other than M5, including M7 or an unexpected string, gets the M7 text.
        if (mMachineType.equals(M5_MACHINE_TYPE)) {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_connect_M5);
        } else {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_connect_M7);
        }
    }

    //***********************************************************************
    //Helper method for get ready sync instruction for machine type M5/M7
    //***********************************************************************
    private void setGetReadySyncText() {
        if (mMachineType.equals(M5_MACHINE_TYPE)) {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_sync_M5);
        } else {
            mTextViewSectionMessage.setText(R.string.help_detail_ready_instruction_sync_M7);
        }
    }


    //***********************************************************************
    //Helper method to insert and update image resource for machineType
    //***********************************************************************
    private void setGetReadyImg() {
        // The section image is hidden for every GET_READY view, even when none of the branches
        // below matches.
        mImageViewSection.setVisibility(View.GONE);
        // Four combinations of machine type and tablet check pick a large or small console
        // drawable; a machine type that is neither M5 nor M7 leaves the console image unchanged.
        if (mMachineType.equals(M5_MACHINE_TYPE) && ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m5_big);
        } else if (mMachineType.equals(M5_MACHINE_TYPE) && !ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m5_small);
        } else if (mMachineType.equals(M7_MACHINE_TYPE) && ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.display_m7_big);
        } else if (mMachineType.equals(M7_MACHINE_TYPE) && !ActivityUtils.isTablet(getContext())) {
            mImageViewConsole.setImageResource(R.drawable.dispaly_m7_small);
        }
    }

    //***********************************************************************
    //Click functions for Button listed
    //***********************************************************************
    @OnClick(R.id.next_card)
    public void nextCardClick() {
        // Paging is driven by the presenter; this fragment keeps no page index of its own.
        mHelpDetailPresenter.loadNextPage();
    }

    @OnClick(R.id.back_card)
    public void backCardClick() {
        mHelpDetailPresenter.loadPrevPage();
    }

    @OnClick(R.id.close_icon)
    public void closeIconCLick() {
        // Tablets return to the default fragment while phones finish the activity, the same as on
        // the feel-better screen.
        if (ActivityUtils.isTablet(getContext())) {
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

}
