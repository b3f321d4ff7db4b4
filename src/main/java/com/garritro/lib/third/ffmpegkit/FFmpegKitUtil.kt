/*
 * Builds ffmpeg argument strings and runs them through FFmpegKit to merge a video with a music
 * track, join clips from a concat list, turn a still picture into a one-second clip and cut a
 * segment from a clip. The picture and trim paths share the constants below, so their outputs
 * match: 720x1280, 24 fps, libx264 in yuv420p, and 44100 Hz stereo AAC at 128k. The merge and
 * concat methods start the job and return the FFmpegSession at once, with results coming through
 * the callbacks. The picture and trim methods block until ffmpeg finishes and return whether the
 * return code is a success.
 */
package com.garritro.lib.third.ffmpegkit

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.LogCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.garritro.lib.util.LogUtil

object FFmpegKitUtil {
    private const val TAG = "FFmpegKitUtil"

    private const val VIDEO_HEIGHT = 1280
    private const val VIDEO_WIDTH = 720
    private const val VIDEO_CODEC = "libx264"
    private const val VIDEO_FIX_FMT = "yuv420p"
    private const val VIDEO_BITRATE = 24
    private const val AUDIO_SAMPLE_RATE = 44100
    private const val VIDEO_B_A = "128k"

    /**
     * Reads the channel count of the first audio track in the music file with MediaExtractor, then
     * builds the merge command. The command mixes that track into the video's own audio track. It
     * references [0:a], so the video must carry an audio stream.
     */
    private fun getMergeString(video: String, audio: String, destPath: String): String {
        //region 获取音频信息

        var channels = 0
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(audio)
            val n = extractor.getTrackCount()
            for (i in 0 until n) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) {
                    channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    break
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            extractor.release()
        }

        //endregion

        //region FFMPEG 合并音视频

        var ffmpegString = ""
        ffmpegString += "-i '$video'"
        // -stream_loop -1 repeats the music input without end.
        ffmpegString += " -stream_loop -1 -i '$audio'"

        var filterComplex = ""
        filterComplex += "[0:a]volume=1.0[a];"
        filterComplex += "[1:a]volume=1.0[b];"
        // amerge appends the second input's channels after the first's. With a stereo video track
        // and stereo music, c0/c1 are the video's and c2/c3 the music's, and pan sums left with
        // left and right with right. Mono music is first copied into both channels so that c2 and
        // c3 exist.
        filterComplex += if (channels >= 2) {
            "[a][b]amerge=inputs=2,pan=stereo|c0<c0+c2|c1<c1+c3[out]"
        } else {
            // 单声道音频先复制成立体声再合并
            "[b]pan=stereo|c0=c0|c1=c0[b1];" +
                    "[a][b1]amerge=inputs=2,pan=stereo|c0<c0+c2|c1<c1+c3[out]"
        }
        ffmpegString += " -filter_complex '$filterComplex'"
        ffmpegString += " -map 0:v"
        ffmpegString += " -map '[out]'"
        ffmpegString += " -c:v $VIDEO_CODEC"
        // -r sets the output frame rate, here 24.
        ffmpegString += " -r $VIDEO_BITRATE"
        ffmpegString += " -c:a aac"
        ffmpegString += " -ar $AUDIO_SAMPLE_RATE"
        ffmpegString += " -ac 2"
        ffmpegString += " -preset ultrafast"
        ffmpegString += " -y $destPath"

        LogUtil.i(TAG, "getMergeString channel[$channels] command[$ffmpegString]")

        return ffmpegString
    }

    /**
     * Reads srcFile as an ffmpeg concat-demuxer list. -safe 0 lets that list hold any file paths.
     * setpts restarts the video timestamps at zero.
     */
    fun concatVideoAsync(
        srcFile:String,
        destPath: String,
        completeCallback: FFmpegSessionCompleteCallback,
        logCallback: LogCallback,
        statisticsCallback: StatisticsCallback
    ): FFmpegSession {
        var command: String
        command = ""
        command += "-f concat -safe 0 -i '$srcFile'"
        command += " -map 0:v"
        command += " -map 0:a"
        command += " -vf setpts=PTS-STARTPTS"
        command += " -preset ultrafast"
        command += " -y $destPath"
        LogUtil.i(TAG, "concatVideo command[$command]")
        return FFmpegKit.executeAsync(command, completeCallback, logCallback, statisticsCallback)
    }

    fun mergeVideoAndAudioAsync(
        video: String,
        audio: String,
        destPath: String,
        completeCallback: FFmpegSessionCompleteCallback,
        logCallback: LogCallback,
        statisticsCallback: StatisticsCallback,
    ): FFmpegSession {
        val ffmpegString = getMergeString(video, audio, destPath)

        return FFmpegKit.executeAsync(ffmpegString, completeCallback, logCallback, statisticsCallback)
    }

    fun picToVideo(path:String, destPath: String):Boolean{
        var command = ""
        command += "-loop 1 -i '$path'"
        command += " -f lavfi -t 1 -i anullsrc=channel_layout=stereo:sample_rate=$AUDIO_SAMPLE_RATE"
        var filterComplex = ""
        // Fits the image inside 720x1280 with its aspect kept, rounds each side down to an even
        // number, then centres it on padding. A 1000x500 image becomes 720x360, placed 460 pixels
        // from the top.
        filterComplex += "[0:v]scale=w=$VIDEO_WIDTH:h=$VIDEO_HEIGHT:force_original_aspect_ratio=decrease,scale=trunc(iw/2)*2:trunc(ih/2)*2,pad=$VIDEO_WIDTH:$VIDEO_HEIGHT:(ow-iw)/2:(oh-ih)/2,setsar=1,setpts=PTS-STARTPTS[v];"
        // The one-second silent track gives the clip an audio stream.
        filterComplex += "[1:a]atrim=0:1,asetpts=PTS-STARTPTS[a]"
        command += " -filter_complex '$filterComplex'"
        command += " -map '[v]'"
        command += " -map '[a]'"
        command += " -c:v $VIDEO_CODEC"
        command += " -r $VIDEO_BITRATE"
        command += " -c:a aac"
        command += " -ar $AUDIO_SAMPLE_RATE"
        command += " -ac 2"
        command += " -b:a $VIDEO_B_A"
        command += " -t 1"
        command += " -pix_fmt $VIDEO_FIX_FMT"
        command += " -loop 1"
        command += " -preset ultrafast"
        command += " -y $destPath"

        LogUtil.i(TAG, "picToVideo command[$command]")

        val session = FFmpegKit.execute(command)
        LogUtil.i(TAG, "picToVideo session[$session]")

        return ReturnCode.isSuccess(session?.returnCode)
    }

    fun trimVideo(path: String, destPath: String): Boolean {
        // Cuts the first second, from 0 ms for 1000 ms.
        return trimVideo(path, destPath, 0, 1000)
    }

    fun trimVideo(path: String,
                  destPath: String,
                  start: Long,
                  duration: Long):Boolean{
        val retriever = MediaMetadataRetriever()
        var b = false
        try {
            retriever.setDataSource(path)
            val extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
            // Only the exact string "yes" counts as having audio. A null result means silence is
            // added.
            b = extractMetadata == "yes"
            LogUtil.i(TAG, "trimVideo hasAudio[$b] hasAudioStr[$extractMetadata]")
        } catch (e: Throwable) {
            e.printStackTrace()
            // Returns before ffmpeg runs; the finally block still releases the retriever.
            return false
        } finally {
            retriever.release()
        }
        var command = ""
        // start and duration arrive in milliseconds and are turned into seconds, so 1500 becomes
        // 1.5. -ss placed before -i seeks the input.
        command += "-ss ${start / 1000f} -accurate_seek"
        command += " -i '$path'"
        // 没有音轨时补一段静音音频
        if(!b){
            command += " -f lavfi -t ${duration / 1000f} -i anullsrc=channel_layout=stereo:sample_rate=$AUDIO_SAMPLE_RATE"
        }
        var filterComplex = ""
        filterComplex += "[0:v]trim=duration=${duration / 1000f},scale=w=$VIDEO_WIDTH:h=$VIDEO_HEIGHT:force_original_aspect_ratio=decrease,pad=$VIDEO_WIDTH:$VIDEO_HEIGHT:(ow-iw)/2:(oh-ih)/2,setsar=1,setpts=PTS-STARTPTS[v];"
        // Uses the clip's own audio when present, otherwise the silent input 1, both cut to the
        // same duration.
        filterComplex += if(b){
            "[0:a]atrim=start=0:duration=${duration / 1000f},asetpts=PTS-STARTPTS[a]"
        }else{
            "[1:a]atrim=0:${duration / 1000f},asetpts=PTS-STARTPTS[a]"
        }
        command += " -filter_complex '$filterComplex'"
        command += " -map '[v]'"
        command += " -map '[a]'"
        command += " -c:v $VIDEO_CODEC"
        command += " -r $VIDEO_BITRATE"
        command += " -c:a aac"
        command += " -ar $AUDIO_SAMPLE_RATE"
        command += " -ac 2"
        command += " -b:a $VIDEO_B_A"
        command += " -preset ultrafast"
        // Caps the output at the requested duration.
        command += " -t ${duration / 1000f}"
        command += " -pix_fmt $VIDEO_FIX_FMT"
        command += " -loop 1"
        command += " -y $destPath"

        LogUtil.i(TAG, "trimVideo command[$command]")

        val session = FFmpegKit.execute(command)
        LogUtil.i(TAG, "trimVideo session[$session]")

        return ReturnCode.isSuccess(session?.returnCode)
    }
}
