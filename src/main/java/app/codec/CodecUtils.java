/*
 * Finds the first device encoder for a video MIME type and records what it learns in
 * SharedPreferences, so that later runs can read back the encoder name, an input color format and,
 * for some encoders, a library choice. saveEncoderSettings takes the first encoder that matches
 * and stores its name, or "not_found". It then picks a color format by checking a fixed order of
 * preference against the encoder's capability list. If reading the capabilities throws, it instead
 * tries to configure a test AVC encoder with two formats in turn. Keys exist only for H.264
 * ("video/avc") and H.263 ("video/3gpp"), and neither method reads or writes the static flags or
 * the list.
 */
package app.codec;

import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import logging.AppLog;

import java.util.ArrayList;

public abstract class CodecUtils
{
    public static boolean codecReady = false;
    public static boolean codecTested = false;
    public static boolean codecFound = false;
    public static final ArrayList entries = new ArrayList();

    public CodecUtils() {
    }

    /**
     * Returns "" for null or empty input and the same instance when the first char is already
     * uppercase; otherwise it rebuilds the string with only the first char uppercased, e.g.
     * "video" becomes "Video" and "vIDEO" becomes "VIDEO". A leading non-letter such as "1x" fails
     * isUpperCase, so an equal new string is built.
     */
    public static String capitalize(String text) {
        char upperFirst;
        String result;
        if (text != null && text.length() != 0) {
            char first = text.charAt(0);
            if (Character.isUpperCase(first)) {
                result = text;
            } else {
                StringBuilder builder = new StringBuilder();
                upperFirst = Character.toUpperCase(first);
                builder.append(upperFirst);
                builder.append(text.substring(1));
                result = builder.toString();
            }
        } else {
            result = "";
        }

        return result;
    }

    /**
     * The prefs argument is not an Editor: every write opens its own edit() and commits it
     * synchronously, so each key is persisted on its own. The type match is a case-sensitive
     * substring test, so any MIME type that contains neither "video/avc" nor "video/3gpp" leads to
     * no writes at all.
     */
    public static void saveEncoderSettings(SharedPreferences editor, String mimeType) {
        int codecCount = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;

        // The index is declared outside the loop because it is reused as the counter for every
        // color-format pass below.
        int index;
        // pick the first encoder that supports the requested type
        for(index = 0; index < codecCount && codecInfo == null; ++index) {
            MediaCodecInfo candidate = MediaCodecList.getCodecInfoAt(index);
            StringBuilder message = new StringBuilder();
            message.append("name : ");
            message.append(candidate.getName());
            message.append(" isEncoder = ");
            message.append(candidate.isEncoder());
            AppLog.logger.debug(message.toString());

            // Decoders are logged but skipped; only encoders are checked against the requested
            // type.
            if (candidate.isEncoder()) {
                String[] supportedTypes = candidate.getSupportedTypes();
                boolean supported = false;

                // The loop stops at the first supported type that contains mimeType as a
                // substring, so an exact type string is not required.
                for(int typeIndex = 0; typeIndex < supportedTypes.length && !supported; ++typeIndex) {
                    if (supportedTypes[typeIndex].contains(mimeType)) {
                        supported = true;
                    }
                }

                if (supported) {
                    codecInfo = candidate;
                }
            }
        }

        // When no encoder matched, only the name key is set to "not_found", and the method ends
        // without writing any color-format key.
        if (codecInfo == null) {
            AppLog.logger.error("codecInfo null");
            if (mimeType.contains("video/avc")) {
                editor.edit().putString("video_available_mediacodec_h264_encoder_name", "not_found").commit();
                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME : NOT_FOUND");
            } else if (mimeType.contains("video/3gpp")) {
                editor.edit().putString("video_available_mediacodec_h263_encoder_name", "not_found").commit();
                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME : NOT_FOUND");
            }
        }
        else {
            String encoderName = codecInfo.getName();
            // An encoder whose name contains "mtk" in any case gets its name saved and the ffmpeg
            // library value stored as the next-run selection for that type. It then skips
            // color-format probing entirely, so no color-format key is written for it.
            if (encoderName.toLowerCase().contains("mtk"))
            {
                if (mimeType.contains("video/avc"))
                {
                    editor.edit().putString("video_available_mediacodec_h264_encoder_name", codecInfo.getName()).commit();
                    editor.edit().putString("video_selected_codec_for_next_run_for_h264", "video_codec_library_ffmpeg").commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME :  %s", codecInfo.getName());
                    AppLog.logger.debug("saving sharedpref : VIDEO_SELECTED_CODEC_LIBRARY_FOR_NEXT_RUN_FOR_H264 : VIDEO_CODEC_LIBRARY_FFMPEG");
                }
                else if (mimeType.contains("video/3gpp"))
                {
                    editor.edit().putString("video_available_mediacodec_h263_encoder_name", codecInfo.getName()).commit();
                    editor.edit().putString("video_selected_codec_for_next_run_for_h263", "video_codec_library_ffmpeg").commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME :  %s", codecInfo.getName());
                    AppLog.logger.debug("saving sharedpref : VIDEO_SELECTED_CODEC_LIBRARY_FOR_NEXT_RUN_FOR_H263 : VIDEO_CODEC_LIBRARY_FFMPEG");
                }
            }
            else
            {
                if (mimeType.contains("video/avc"))
                {
                    editor.edit().putString("video_available_mediacodec_h264_encoder_name", codecInfo.getName()).commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME :  %s", codecInfo.getName());
                }
                else if (mimeType.contains("video/3gpp"))
                {
                    editor.edit().putString("video_available_mediacodec_h263_encoder_name", codecInfo.getName()).commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME :  %s", codecInfo.getName());
                }

                // Everything that reads capabilities sits inside this try, so any exception here,
                // including one from getCapabilitiesForType, falls through to the configure-based
                // probe in the catch.
                try
                {
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
                    // Logs every advertised color format first, whichever one ends up chosen.
                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        AppLog.logger.debug(" %s", capabilities.colorFormats[index]);
                    }

                    // color formats are tried in order of preference
                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        if (capabilities.colorFormats[index] == 21) {
                            AppLog.logger.debug("COLOR_FormatYUV420SemiPlanar found!");
                            if (mimeType.contains("video/avc")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "21").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420SemiPlanar");
                                return;
                            }

                            if (mimeType.contains("video/3gpp")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "21").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420SemiPlanar");
                            }

                            // Returning after the first match, even when mimeType is neither type,
                            // keeps the later "not_found" write from overwriting a stored format.
                            return;
                        }
                    }

                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        if (capabilities.colorFormats[index] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar) {
                            AppLog.logger.debug("COLOR_FormatYUV420PackedSemiPlanar found!");
                            if (mimeType.contains("video/avc")) {
                                // The stored value is the decimal form of the matched constant,
                                // the same way "21" and "19" are written in the other passes.
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "39").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420PackedSemiPlanar");
                                return;
                            }

                            if (mimeType.contains("video/3gpp")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "39").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420PackedSemiPlanar");
                            }

                            return;
                        }
                    }

                    // The third choice is the TI-specific packed semi-planar constant, stored as
                    // its decimal value "2130706688".
                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        if (capabilities.colorFormats[index] == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar) {
                            AppLog.logger.debug("COLOR_TI_FormatYUV420PackedSemiPlanar found!");
                            if (mimeType.contains("video/avc")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "2130706688").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_TI_FormatYUV420PackedSemiPlanar");
                                return;
                            }

                            if (mimeType.contains("video/3gpp")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "2130706688").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_TI_FormatYUV420PackedSemiPlanar");
                            }

                            return;
                        }
                    }

                    // This pass matches 19, which is saved under the COLOR_FormatYUV420Planar
                    // label.
                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        if (capabilities.colorFormats[index] == 19) {
                            AppLog.logger.debug("COLOR_FormatYUV420SemiPlanar found!");
                            if (mimeType.contains("video/avc")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "19").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420Planar");
                                return;
                            }

                            if (mimeType.contains("video/3gpp")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "19").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420Planar");
                            }

                            return;
                        }
                    }

                    // This is the last preference. If no pass matches, control leaves the try and
                    // reaches the "not_found" writes below.
                    for(index = 0; index < capabilities.colorFormats.length; ++index) {
                        if (capabilities.colorFormats[index] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar) {
                            AppLog.logger.debug("COLOR_FormatYUV420PackedPlanar found!");
                            if (mimeType.contains("video/avc")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "20").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420PackedPlanar");
                                return;
                            }

                            if (mimeType.contains("video/3gpp")) {
                                editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "20").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420PackedPlanar");
                            }

                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                    // create a mediacodec and try to configure it
                    try
                    {
                        // Whatever mimeType was, this probe builds an AVC encoder and writes only
                        // the H.264 color-format key when it succeeds.
                        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

                        // Fixed test settings are used: 320x240, 125000 bit/s, 15 fps and a key
                        // frame every 1 second. The format only needs to be accepted by configure;
                        // no frames are ever encoded.
                        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
                        format.setInteger(MediaFormat.KEY_BIT_RATE, 125000);
                        format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
                        format.setInteger("i-frame-interval", 1);
                        format.setInteger("sample-rate", 8000);
                        format.setInteger("channel-count", 1);
                        try
                        {
                            // The format is accepted only if configure does not throw. Flag 1 is
                            // MediaCodec.CONFIGURE_FLAG_ENCODE, and the null arguments mean no
                            // output surface and no crypto.
                            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, 21);
                            codec.configure(format, null, null, 1);

                            editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "21").commit();
                            AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420SemiPlanar");
                            return;

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            AppLog.logger.error("Exception while trying to configure mediacodec with COLOR_FormatYUV420SemiPlanar");

                            try
                            {
                                // As the second attempt, the same MediaFormat is reused with only
                                // KEY_COLOR_FORMAT changed to 19 and then passed to configure
                                // again.
                                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, 19);
                                codec.configure(format, null, null, 1);

                                editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "19").commit();
                                AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420Planar");
                                return;
                            }
                            catch (Exception e1)
                            {
                                e.printStackTrace();
                                AppLog.logger.error("Exception while trying to configure mediacodec with COLOR_FormatYUV420Planar");
                            }
                        }
                    }
                    catch (Exception e2)
                    {
                        // This catch covers a failure to create the encoder; both configure
                        // failures are caught inside and also fall through to the "not_found"
                        // write.
                        e2.printStackTrace();
                        AppLog.logger.error("Error while creating the testing mediacodec");
                    }
                }

                // This is reached only when no preferred format was in the capability list, or
                // when the fallback probe failed. The key matches mimeType, so a failed probe for
                // "video/3gpp" writes the H.263 key.
                if (mimeType.contains("video/avc"))
                {
                    editor.edit().putString("video_available_mediacodec_colorformat_for_h264", "not_found").commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : NOT_FOUND");
                }
                else if (mimeType.contains("video/3gpp"))
                {
                    editor.edit().putString("video_available_mediacodec_colorformat_for_h263", "not_found").commit();
                    AppLog.logger.debug("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : NOT_FOUND");
                }
            }
        }
    }
}
