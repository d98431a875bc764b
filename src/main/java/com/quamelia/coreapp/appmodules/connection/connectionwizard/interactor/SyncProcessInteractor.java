/*
 * Each call goes straight to the DeviceInfo repository, with no checks or caching of its own. The
 * wizard's presenter and SelectMachineActivity both store the console they read through it.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;

/**
 * Keeps the paired console: stores the one found by the pairing, reads it back, forgets it.
 */
public class SyncProcessInteractor {

    private final Repository<DeviceInfo> mDeviceInfoRepository;

    public SyncProcessInteractor(Repository<DeviceInfo> deviceInfoRepository) {
        mDeviceInfoRepository = deviceInfoRepository;
    }

    public void saveConsoleData(DeviceInfo deviceInfo) {
        mDeviceInfoRepository.add(deviceInfo);
    }

    public DeviceInfo getConsoleData() {
        // Returns the first record that matches GetDeviceInfoSpecification. What comes back when
        // none is stored is up to the repository.
        return mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    }

    public void deleteConsoleData() {
        // Removes by passing a blank DeviceInfo. Which stored rows this drops is decided by the
        // repository's remove.
        mDeviceInfoRepository.remove(new DeviceInfo());
    }
}
