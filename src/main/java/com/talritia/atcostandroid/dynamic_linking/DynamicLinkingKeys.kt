package com.talritia.atcostandroid.dynamic_linking

/**
 * Link query parameter names are the lowercased key names.
 */
enum class DynamicLinkingKeys {
    /**
     * Renaming a constant changes the link parameter it reads, e.g. "referralcode".
     */
    Page, ReferralCode
}
