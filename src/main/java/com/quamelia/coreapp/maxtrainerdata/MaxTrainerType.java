package com.quamelia.coreapp.maxtrainerdata;

/**
 * The Max Trainer console models; the name is the machine type sent to the fitness services.
 */
public enum MaxTrainerType {
    MAX_TRAINER_5,
    MAX_TRAINER_5B,
    MAX_TRAINER_7
}
