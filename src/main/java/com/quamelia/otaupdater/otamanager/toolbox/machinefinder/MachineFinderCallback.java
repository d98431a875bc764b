/*
 * Receives each newly found machine, then the full list when the scan stops.
 */
package com.quamelia.otaupdater.otamanager.toolbox.machinefinder;

import java.util.List;

public interface MachineFinderCallback {

    void foundMachine(MachineInfo machineInfo);
    void foundMachinesComplete(List<MachineInfo> machines);
}
