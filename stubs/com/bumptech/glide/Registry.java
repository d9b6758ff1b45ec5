// Stand-in for Glide's Registry: the error raised when no model loader fits.
package com.bumptech.glide;

public class Registry {
    public static class NoModelLoaderAvailableException extends RuntimeException {
        public NoModelLoaderAvailableException(Class<?> modelClass, Class<?> dataClass) {
            super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        }
    }
}
