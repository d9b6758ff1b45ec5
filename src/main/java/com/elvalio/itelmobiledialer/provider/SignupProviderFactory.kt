package com.elvalio.itelmobiledialer.provider

object SignupProviderFactory {
    enum class ProviderTypes { FIREBASE_AUTH }
}
