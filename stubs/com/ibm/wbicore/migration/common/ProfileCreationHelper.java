package com.ibm.wbicore.migration.common;

import com.ibm.wsspi.profile.registry.Profile;

import java.util.List;
import java.util.Properties;

/**
 * Stand-in of the host's API: adjusts the arguments and templates handed to the profile-creation
 * tool when a profile is made for migration.
 */
public interface ProfileCreationHelper {

    Properties processArguments(Properties args, Profile oldProfile, String oldProfileDir, int oldProfileType, List<String> listOfTemplates);
}
