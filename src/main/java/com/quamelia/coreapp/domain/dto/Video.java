/*
 * Holds one video's catalogue data and flattens it to and from an Android Parcel so that it can
 * travel in an Intent or Bundle. That data covers titles, descriptions and low, high and 4K video
 * file names for the five language suffixes, plus thumbnail names and base URLs, update
 * timestamps, ordering and flags. The Parcel constructor and writeToParcel walk the same 46 fields
 * in the same order, and CREATOR is the hook Android calls to rebuild an instance from a parcel.
 * Every field is also exposed through a plain getter and setter, so the object can be filled in
 * before it is parcelled.
 */
package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workout video; isWatched tells whether the current user watched it. Parcelable, as the video
 * player receives it in its intent.
 */
public class Video implements Parcelable {

    /**
     * Each field below is written once by writeToParcel and read back once by the Parcel
     * constructor. Adding, removing or retyping a field means changing both methods at the same
     * position in the sequence.
     */
    private String id;
    private int badgeType;
    private String brand;
    private String contentType;
    private String date;
    /**
     * Localised text is held as one field per language suffix (De, En, Es, Fr, It) rather than in
     * a map. Choosing the language is left to whoever reads these getters.
     */
    private String description_De;
    private String description_En;
    private String description_Es;
    private String description_Fr;
    private String description_It;
    /**
     * The video file names form a grid of 15 fields: three resolutions (fourK, hiRes, loRes) times
     * the five language suffixes, each parcelled as a nullable string.
     */
    private String fourKVideoFilename_De;
    private String fourKVideoFilename_En;
    private String fourKVideoFilename_Es;
    private String fourKVideoFilename_Fr;
    private String fourKVideoFilename_It;
    private String hiResVideoFilename_De;
    private String hiResVideoFilename_En;
    private String hiResVideoFilename_Es;
    private String hiResVideoFilename_Fr;
    private String hiResVideoFilename_It;
    private String loResVideoFilename_De;
    private String loResVideoFilename_En;
    private String loResVideoFilename_Es;
    private String loResVideoFilename_Fr;
    private String loResVideoFilename_It;
    private String title_De;
    private String title_En;
    private String title_Es;
    private String title_Fr;
    private String title_It;
    private String hardwareType;
    private String hiResThumbFilename;
    /**
     * Parcelled as an int (1 or 0) because the constructor and writeToParcel move booleans through
     * readInt and writeInt.
     */
    private boolean isEnabled;
    private String keywords;
    private int lengthInSeconds;
    private String loResThumbFilename;
    private String modelName;
    private String subscriptionType;
    private String thumbBaseUrl;
    private String thumbLocalBaseUrl;
    private String thumbName;
    /**
     * The two update timestamps are longs and go through writeLong and readLong. The other numeric
     * fields are ints and go through writeInt and readInt.
     */
    private long thumbUpdatedMillis;
    private int videoOrder;
    private long videoUpdatedMillis;
    private String videoBaseUrl;
    /**
     * The last value in the parcel; it is parcelled as an int like isEnabled.
     */
    private boolean isWatched;

    public Video() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription_De() {
        return description_De;
    }

    public void setDescription_De(String description_De) {
        this.description_De = description_De;
    }

    public String getDescription_En() {
        return description_En;
    }

    public void setDescription_En(String description_En) {
        this.description_En = description_En;
    }

    public String getDescription_Es() {
        return description_Es;
    }

    public void setDescription_Es(String description_Es) {
        this.description_Es = description_Es;
    }

    public String getDescription_Fr() {
        return description_Fr;
    }

    public void setDescription_Fr(String description_Fr) {
        this.description_Fr = description_Fr;
    }

    public String getDescription_It() {
        return description_It;
    }

    public void setDescription_It(String description_It) {
        this.description_It = description_It;
    }

    public String getFourKVideoFilename_De() {
        return fourKVideoFilename_De;
    }

    public void setFourKVideoFilename_De(String fourKVideoFilename_De) {
        this.fourKVideoFilename_De = fourKVideoFilename_De;
    }

    public String getFourKVideoFilename_En() {
        return fourKVideoFilename_En;
    }

    public void setFourKVideoFilename_En(String fourKVideoFilename_En) {
        this.fourKVideoFilename_En = fourKVideoFilename_En;
    }

    public String getFourKVideoFilename_Es() {
        return fourKVideoFilename_Es;
    }

    public void setFourKVideoFilename_Es(String fourKVideoFilename_Es) {
        this.fourKVideoFilename_Es = fourKVideoFilename_Es;
    }

    public String getFourKVideoFilename_Fr() {
        return fourKVideoFilename_Fr;
    }

    public void setFourKVideoFilename_Fr(String fourKVideoFilename_Fr) {
        this.fourKVideoFilename_Fr = fourKVideoFilename_Fr;
    }

    public String getFourKVideoFilename_It() {
        return fourKVideoFilename_It;
    }

    public void setFourKVideoFilename_It(String fourKVideoFilename_It) {
        this.fourKVideoFilename_It = fourKVideoFilename_It;
    }

    public String getHiResVideoFilename_De() {
        return hiResVideoFilename_De;
    }

    public void setHiResVideoFilename_De(String hiResVideoFilename_De) {
        this.hiResVideoFilename_De = hiResVideoFilename_De;
    }

    public String getHiResVideoFilename_En() {
        return hiResVideoFilename_En;
    }

    public void setHiResVideoFilename_En(String hiResVideoFilename_En) {
        this.hiResVideoFilename_En = hiResVideoFilename_En;
    }

    public String getHiResVideoFilename_Es() {
        return hiResVideoFilename_Es;
    }

    public void setHiResVideoFilename_Es(String hiResVideoFilename_Es) {
        this.hiResVideoFilename_Es = hiResVideoFilename_Es;
    }

    public String getHiResVideoFilename_Fr() {
        return hiResVideoFilename_Fr;
    }

    public void setHiResVideoFilename_Fr(String hiResVideoFilename_Fr) {
        this.hiResVideoFilename_Fr = hiResVideoFilename_Fr;
    }

    public String getHiResVideoFilename_It() {
        return hiResVideoFilename_It;
    }

    public void setHiResVideoFilename_It(String hiResVideoFilename_It) {
        this.hiResVideoFilename_It = hiResVideoFilename_It;
    }

    public String getLoResVideoFilename_De() {
        return loResVideoFilename_De;
    }

    public void setLoResVideoFilename_De(String loResVideoFilename_De) {
        this.loResVideoFilename_De = loResVideoFilename_De;
    }

    public String getLoResVideoFilename_En() {
        return loResVideoFilename_En;
    }

    public void setLoResVideoFilename_En(String loResVideoFilename_En) {
        this.loResVideoFilename_En = loResVideoFilename_En;
    }

    public String getLoResVideoFilename_Es() {
        return loResVideoFilename_Es;
    }

    public void setLoResVideoFilename_Es(String loResVideoFilename_Es) {
        this.loResVideoFilename_Es = loResVideoFilename_Es;
    }

    public String getLoResVideoFilename_Fr() {
        return loResVideoFilename_Fr;
    }

    public void setLoResVideoFilename_Fr(String loResVideoFilename_Fr) {
        this.loResVideoFilename_Fr = loResVideoFilename_Fr;
    }

    public String getLoResVideoFilename_It() {
        return loResVideoFilename_It;
    }

    public void setLoResVideoFilename_It(String loResVideoFilename_It) {
        this.loResVideoFilename_It = loResVideoFilename_It;
    }

    public String getTitle_De() {
        return title_De;
    }

    public void setTitle_De(String title_De) {
        this.title_De = title_De;
    }

    public String getTitle_En() {
        return title_En;
    }

    public void setTitle_En(String title_En) {
        this.title_En = title_En;
    }

    public String getTitle_Es() {
        return title_Es;
    }

    public void setTitle_Es(String title_Es) {
        this.title_Es = title_Es;
    }

    public String getTitle_Fr() {
        return title_Fr;
    }

    public void setTitle_Fr(String title_Fr) {
        this.title_Fr = title_Fr;
    }

    public String getTitle_It() {
        return title_It;
    }

    public void setTitle_It(String title_It) {
        this.title_It = title_It;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }

    public String getHiResThumbFilename() {
        return hiResThumbFilename;
    }

    public void setHiResThumbFilename(String hiResThumbFilename) {
        this.hiResThumbFilename = hiResThumbFilename;
    }

    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getLengthInSeconds() {
        return lengthInSeconds;
    }

    public void setLengthInSeconds(int lengthInSeconds) {
        this.lengthInSeconds = lengthInSeconds;
    }

    /**
     * The getter spells FileName with a capital N while the field and setter use Filename, so the
     * get and set names of this property do not match.
     */
    public String getLoResThumbFileName() {
        return loResThumbFilename;
    }

    public void setLoResThumbFilename(String loResThumbFilename) {
        this.loResThumbFilename = loResThumbFilename;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getThumbBaseUrl() {
        return thumbBaseUrl;
    }

    public void setThumbBaseUrl(String thumbBaseUrl) {
        this.thumbBaseUrl = thumbBaseUrl;
    }

    public String getThumbLocalBaseUrl() {
        return thumbLocalBaseUrl;
    }

    public void setThumbLocalBaseUrl(String thumbLocalBaseUrl) {
        this.thumbLocalBaseUrl = thumbLocalBaseUrl;
    }

    public String getThumbName() {
        return thumbName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }

    public long getThumbUpdatedMillis() {
        return thumbUpdatedMillis;
    }

    public void setThumbUpdatedMillis(long thumbUpdatedMillis) {
        this.thumbUpdatedMillis = thumbUpdatedMillis;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public long getVideoUpdatedMillis() {
        return videoUpdatedMillis;
    }

    public void setVideoUpdatedMillis(long videoUpdatedMillis) {
        this.videoUpdatedMillis = videoUpdatedMillis;
    }

    public String getVideoBaseUrl() {
        return videoBaseUrl;
    }

    public void setVideoBaseUrl(String videoBaseUrl) {
        this.videoBaseUrl = videoBaseUrl;
    }

    public boolean isIsWatched() {
        return isWatched;
    }

    public void setIsWatched(boolean isWatched) {
        this.isWatched = isWatched;
    }

    /**
     * Rebuilds a Video from a parcel written by writeToParcel, reading the values strictly in
     * write order. A Parcel carries no field names, so one out-of-place read shifts every later
     * field. For example, reading badgeType before id would feed readInt the bytes of the id
     * string.
     */
    protected Video(Parcel in) {
        id = in.readString();
        badgeType = in.readInt();
        brand = in.readString();
        contentType = in.readString();
        date = in.readString();
        description_De = in.readString();
        description_En = in.readString();
        description_Es = in.readString();
        description_Fr = in.readString();
        description_It = in.readString();
        fourKVideoFilename_De = in.readString();
        fourKVideoFilename_En = in.readString();
        fourKVideoFilename_Es = in.readString();
        fourKVideoFilename_Fr = in.readString();
        fourKVideoFilename_It = in.readString();
        hiResVideoFilename_De = in.readString();
        hiResVideoFilename_En = in.readString();
        hiResVideoFilename_Es = in.readString();
        hiResVideoFilename_Fr = in.readString();
        hiResVideoFilename_It = in.readString();
        loResVideoFilename_De = in.readString();
        loResVideoFilename_En = in.readString();
        loResVideoFilename_Es = in.readString();
        loResVideoFilename_Fr = in.readString();
        loResVideoFilename_It = in.readString();
        title_De = in.readString();
        title_En = in.readString();
        title_Es = in.readString();
        title_Fr = in.readString();
        title_It = in.readString();
        hardwareType = in.readString();
        hiResThumbFilename = in.readString();
        // The boolean is read from an int. Only the value 1 yields true, and any other int,
        // including 0, yields false.
        isEnabled = in.readInt() == 1;
        keywords = in.readString();
        lengthInSeconds = in.readInt();
        loResThumbFilename = in.readString();
        modelName = in.readString();
        subscriptionType = in.readString();
        thumbBaseUrl = in.readString();
        thumbLocalBaseUrl = in.readString();
        thumbName = in.readString();
        // The type must match the write. A readInt here would consume half of the long written for
        // thumbUpdatedMillis and misalign all the fields after it.
        thumbUpdatedMillis = in.readLong();
        videoOrder = in.readInt();
        videoUpdatedMillis = in.readLong();
        videoBaseUrl = in.readString();
        isWatched = in.readInt() == 1;
    }

    /**
     * Writes all 46 fields in the fixed order that the Parcel constructor reads them; the flags
     * argument is not used. Strings may be null, and writeString stores that so the read side gets
     * null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(badgeType);
        dest.writeString(brand);
        dest.writeString(contentType);
        dest.writeString(date);
        dest.writeString(description_De);
        dest.writeString(description_En);
        dest.writeString(description_Es);
        dest.writeString(description_Fr);
        dest.writeString(description_It);
        dest.writeString(fourKVideoFilename_De);
        dest.writeString(fourKVideoFilename_En);
        dest.writeString(fourKVideoFilename_Es);
        dest.writeString(fourKVideoFilename_Fr);
        dest.writeString(fourKVideoFilename_It);
        dest.writeString(hiResVideoFilename_De);
        dest.writeString(hiResVideoFilename_En);
        dest.writeString(hiResVideoFilename_Es);
        dest.writeString(hiResVideoFilename_Fr);
        dest.writeString(hiResVideoFilename_It);
        dest.writeString(loResVideoFilename_De);
        dest.writeString(loResVideoFilename_En);
        dest.writeString(loResVideoFilename_Es);
        dest.writeString(loResVideoFilename_Fr);
        dest.writeString(loResVideoFilename_It);
        dest.writeString(title_De);
        dest.writeString(title_En);
        dest.writeString(title_Es);
        dest.writeString(title_Fr);
        dest.writeString(title_It);
        dest.writeString(hardwareType);
        dest.writeString(hiResThumbFilename);
        // The boolean is encoded as 1 for true and 0 for false, which pairs with the == 1 test in
        // the constructor.
        dest.writeInt(isEnabled ? 1 : 0);
        dest.writeString(keywords);
        dest.writeInt(lengthInSeconds);
        dest.writeString(loResThumbFilename);
        dest.writeString(modelName);
        dest.writeString(subscriptionType);
        dest.writeString(thumbBaseUrl);
        dest.writeString(thumbLocalBaseUrl);
        dest.writeString(thumbName);
        dest.writeLong(thumbUpdatedMillis);
        dest.writeInt(videoOrder);
        dest.writeLong(videoUpdatedMillis);
        dest.writeString(videoBaseUrl);
        // Must stay the final write, since the constructor reads isWatched last.
        dest.writeInt(isWatched ? 1 : 0);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named CREATOR on Parcelable classes to unparcel
     * them. Renaming it or making it non-static stops instances from being rebuilt from an Intent
     * or Bundle.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the fields in write
            // order.
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The framework fills
            // it when unparcelling arrays of Video.
            return new Video[size];
        }
    };
}
