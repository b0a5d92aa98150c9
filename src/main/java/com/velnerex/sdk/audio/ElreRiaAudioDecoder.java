/*
 * Decodes the first audio track of a media file with MediaExtractor and MediaCodec and streams the
 * decoded 16-bit PCM to an AudioTrack on a worker thread. startDecodeAndPlay opens the file,
 * builds and starts the decoder, clears isStop and launches the thread that runs playProcess.
 * playProcess feeds samples in and drains output to the track until isStop is set or the decoder
 * signals end of stream, then releases everything itself. stopDecodeAndPlay sets isStop, joins the
 * worker and releases whatever is still held. Starts and stops must alternate, which isPlaying
 * enforces; isStop is the volatile flag that crosses threads.
 */
package com.velnerex.sdk.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ElreRiaAudioDecoder {

    private final static String TAG = ElreRiaAudioDecoder.class.getSimpleName();

    private final static int TIMEOUT_US = 1000;

    private MediaExtractor mExtractor;

    private MediaCodec mDecoder;

    private Thread mThread;

    private int mSampleRate = 16000;

    private volatile boolean isStop = false;

    private int mChannelCount = 1;

    private boolean isPlaying = false;

    private AudioTrack audioTrack;

    private boolean isReceived;

    private int[] samplingFreq = {
            96000, 88200,
            64000, 48000,
            44100, 32000,
            24000, 22050,
            16000, 12000,
            11025, 8000
    };

    /**
     * Builds a new extractor in mExtractor and selects the first track whose MIME type starts with
     * "audio/", returning that track's format. If setDataSource throws, format is still null, so
     * null is returned.
     */
    private MediaFormat getMediaForamt(String file) {
        MediaFormat format = null;
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(file);
            int numTracks = mExtractor.getTrackCount();
            int i;
            for (i = 0; i < numTracks; i++) {
                format = mExtractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    mExtractor.selectTrack(i);
                    break;
                }
            }
            // The loop ran to the end without a break, so no track is audio; for a file with one
            // video track, i ends at 1, which equals numTracks, and for a file with no tracks, 0
            // equals 0.
            if (i == numTracks) {
                // No audio track found
                mExtractor.release();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Returns true only after the worker thread has started; it returns false if playback is
     * already running, the file has no audio track, or no decoder exists for the track's MIME
     * type.
     */
    public boolean startDecodeAndPlay(String file) {
        boolean isStart = false;
        if (this.isPlaying) {
            Log.e(TAG, "please stop decode and play first");
            return isStart;
        }
        // Set before the file is opened so a second call is refused at once; each failure path
        // below sets it back to false.
        this.isPlaying = true;
        MediaFormat format = getMediaForamt(file);
        if (format == null) {
            this.isPlaying = false;
            return isStart;
        }
        // Falls back to mono when the format has no channel count; playProcess maps 2 to stereo
        // and every other value to mono.
        mChannelCount = format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)
                ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 1;
        try {
            mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            e.printStackTrace();
            this.isPlaying = false;
            return isStart;
        }
        mDecoder.configure(format, null, null, 0);
        if (mDecoder == null) {
            return isStart;
        }
        mDecoder.start();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                playProcess();
            }
        });
        // Reset before the worker starts because stopDecodeAndPlay leaves it true, which would
        // otherwise end the next run at once.
        isStop = false;
        mThread.start();
        isStart = true;
        return isStart;
    }

    /**
     * Written by both the caller and the worker thread; playProcess sets it to false when the
     * stream ends by itself.
     */
    public boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * The worker must have exited before the codec is released, because it uses mDecoder until its
     * loop ends. The null checks skip resources the worker already released and cleared.
     */
    public void stopDecodeAndPlay() {
        if (!this.isPlaying) {
            Log.e(TAG, "please start decode and play first");
            return;
        }
        // Join only a live thread; a thread that already finished has done its own cleanup.
        if (!(mThread == null || !mThread.isAlive())) {
            try {
                isStop = true;
                mThread.join();
                mThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mDecoder != null) {
            mDecoder.stop();

            mDecoder.release();
            mDecoder = null;
        }

        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        isPlaying = false;
    }

    /**
     * Runs on the worker thread. Each loop pass queues at most one extractor sample, then dequeues
     * at most one output buffer. Both waits are bounded by TIMEOUT_US, so isStop is rechecked at
     * least about every two milliseconds.
     */
    private void playProcess() {
        isPlaying = true;
        ByteBuffer[] codecInputBuffers  = mDecoder.getInputBuffers();
        ByteBuffer[] codecOutputBuffers = mDecoder.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        final int TIMEOUT_US = 1000;
        int channelConfig = mChannelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        // The track starts at mSampleRate, not the file's rate; INFO_OUTPUT_FORMAT_CHANGED below
        // corrects the playback rate once the decoder reports it.
        int buffsize = android.media.AudioTrack.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // create an audiotrack object
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, buffsize, AudioTrack.MODE_STREAM);
        audioTrack.play();
        while (!isStop) {

            int inIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
            // A negative index means no input buffer was free within TIMEOUT_US microseconds.
            // Output is still drained on this pass.
            if (inIndex >= 0) {

                ByteBuffer buffer = codecInputBuffers[inIndex];

                int sampleSize = mExtractor.readSampleData(buffer, 0);
                // A negative size means the extractor has no samples left. Queuing an empty buffer
                // flagged end of stream lets the decoder flush, and it later marks an output
                // buffer the same way, which ends the loop.
                if (sampleSize < 0) {
                    Log.d("DecodeActivity", "InputBuffer BUFFER_FLAG_END_OF_STREAM");
                    mDecoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // Advance only after queuing, so the next pass reads the following sample.
                    mDecoder.queueInputBuffer(inIndex, 0, sampleSize, mExtractor.getSampleTime(), 0);
                    mExtractor.advance();
                }
            }
            int outIndex = mDecoder.dequeueOutputBuffer(info, TIMEOUT_US);
            switch (outIndex) {
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    Log.d("DecodeActivity", "INFO_OUTPUT_BUFFERS_CHANGED");
                    // Refetch the array, because indices returned from now on refer to the new set
                    // of buffers.
                    codecOutputBuffers = mDecoder.getOutputBuffers();
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    //Subsequent data will conform to new format.
                    MediaFormat format = mDecoder.getOutputFormat();
                    Log.d("DecodeActivity", "New format " + format);
                    // The track is set to play at the decoded rate; for example, a 44100 Hz stream
                    // on a track created at 16000 Hz plays at 44100.
                    int audioSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    audioTrack.setPlaybackRate(audioSampleRate);
                    break;

                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    Log.d("DecodeActivity", "dequeueOutputBuffer timed out!");
                    break;
                default:
                    // Any other value is the non-negative index of a filled output buffer.
                    ByteBuffer outbuffer = codecOutputBuffers[outIndex];;
                    Log.v("DecodeActivity", "We can't use this buffer but render it due to the API limit, " + outbuffer);

                    // Copies info.size bytes out before the buffer goes back to the codec, which
                    // may overwrite it.
                    final byte[] chunk = new byte[info.size];
                    outbuffer.get(chunk); // Read the buffer all at once
                    ((Buffer) outbuffer).clear(); // Reset the buffer before it is handed back to the codec

                    audioTrack.write(chunk, info.offset,
                            info.offset + info.size); // AudioTrack write data

                    // The buffer is returned without rendering, since the decoder was configured
                    // with no surface.
                    mDecoder.releaseOutputBuffer(outIndex, false);
                    break;
            }
            // info holds the flags from the most recent dequeue, so the loop stops after the
            // buffer carrying the end-of-stream flag is handled.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                Log.d("DecodeActivity", "OutputBuffer BUFFER_FLAG_END_OF_STREAM");
                break;
            }
        }

        // Runs whether the loop ended through isStop or at end of stream. Clearing the fields lets
        // stopDecodeAndPlay skip anything already released here.
        if (mDecoder != null) {
            mDecoder.stop();

            mDecoder.release();
            mDecoder = null;
        }

        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        isPlaying = false;
    }
}
