package com.quamelia.coreapp.appmodules.base.interactor;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import javax.inject.Inject;

/**
 * Holds common functionality for all the interactors in the application. Particularly the injected
 * repositories that all the interactors must have so they don't have to declare them explicitly
 */
public class BaseInteractor {

    public static String TAG = "BaseInteractor";

    protected final Repository<User> mUserRepository;
    protected final Repository<DeviceInfo> mDeviceInfoRepository;

    /**
     * Dagger constructor injection; subclasses pass both repositories on through super.
     */
    @Inject
    public BaseInteractor(Repository<User> userRepository,
                          Repository<DeviceInfo> mDeviceInfoRepository) {
        this.mUserRepository = userRepository;
        this.mDeviceInfoRepository = mDeviceInfoRepository;
    }

    /**
     * Runs the query on every call; nothing is cached, so callers that need the value repeatedly
     * should keep it.
     */
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    }

    /**
     * Runs the query on every call and returns the repository's first match for the current user.
     */
    public User getUser() {
        return mUserRepository.queryForFirst(new CurrentUserSpecification());
    }


}
