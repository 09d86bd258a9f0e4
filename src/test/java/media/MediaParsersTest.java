/*
 * Plain JUnit tests, without the Robolectric runner, of five media parsers: MPEG audio frame
 * headers, HEVC decoder configuration records, iTunes gapless SMPB metadata, MP4 WebVTT samples
 * and a chunk-based seek map. The helpers record, box and concat build the input byte by byte, so
 * each test states exactly the bytes a parser sees. Results are compared as lists, so one
 * assertion covers many fields and a failure shows all of them.
 */
package media;

import static org.junit.Assert.*;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.common.ParserException;
import media.cue.Cue;
import media.parse.*;
import media.text.ParseOptions;
import media.text.Subtitle;
import media.util.ParsableByteArray;

import org.junit.Test;

public class MediaParsersTest {

    @Test
    public void mpegAudioHeaderReadsEachLayerAndRejectsReservedFields() {
        // One header object is reused: each successful parse overwrites its fields.
        final MpegAudioHeader header = new MpegAudioHeader();
        // MPEG-1 layer 3, 128 kbit/s, 44.1 kHz, joint stereo.
        assertTrue(header.parseHeader(0xFFFB9064));
        // Frame size is 144 * bitrate / sampleRate + padding: 144 * 128000 / 44100 = 417.96,
        // truncated to 417.
        assertHeader(header, "audio/mpeg", 128000, 44100, 417, 1152, 2);
        // MPEG-1 layer 1, 32 kbit/s, 32 kHz, mono.
        assertTrue(header.parseHeader(0xFFFF18C0));
        // Layer 1 counts 4-byte slots: (12 * 32000 / 32000 + 0) * 4 = 48.
        assertHeader(header, "audio/mpeg-L1", 32000, 32000, 48, 384, 1);
        // MPEG-2 layer 2, 8 kbit/s, 24 kHz.
        assertTrue(header.parseHeader(0xFFF51400));
        // 144 * 8000 / 24000 = 48; layer 2 keeps 1152 samples per frame even in MPEG-2.
        assertHeader(header, "audio/mpeg-L2", 8000, 24000, 48, 1152, 2);
        // MPEG-2.5 layer 3, 64 kbit/s, 11.025 kHz, padded.
        assertTrue(header.parseHeader(0xFFE38200));
        // MPEG-2.5 layer 3 uses 72 instead of 144: 72 * 64000 / 11025 = 417.96, so 417 plus 1
        // padding byte gives 418, with 576 samples per frame.
        assertHeader(header, "audio/mpeg", 64000, 11025, 418, 576, 2);
        // Bad sync, reserved version, reserved layer, free and bad bitrate, reserved sample rate.
        for (int bad : new int[]{0x7FFB9064, 0xFFEB9064, 0xFFF99064, 0xFFFB0064, 0xFFFBF064, 0xFFFB9C64}) {
            assertFalse(Integer.toHexString(bad), header.parseHeader(bad));
        }
        // Each bad word was rejected without touching the fields, so frameSize still holds the 418
        // of the last valid, padded header.
        assertEquals(418, header.frameSize);
    }

    private static void assertHeader(final MpegAudioHeader h, final String mime, final int bitrate,
            final int sampleRate, final int frameSize, final int samples, final int channels) {
        assertEquals(Arrays.asList(mime, bitrate, sampleRate, frameSize, samples, channels),
                Arrays.asList(h.mimeType, h.bitrate, h.sampleRate, h.frameSize, h.samplesPerFrame, h.channelCount));
    }

    /** Main profile 1920x1088 cropped to 1080, 8 bit 4:2:0, SAR 4:3, with emulation prevention bytes. */
    private static final byte[] SPS =
            new BigInteger("420101016000000300b0000003000003005da003c0801107cb965ee4dafff000400038", 16)
                    .toByteArray();

    @Test
    public void hevcConfigWithAndWithoutSps() throws ParserException {
        final byte[] vps = {0x40, 0x01, 0x0C};
        final byte[] start = {0, 0, 0, 1};
        // SPS begins with byte 0x42, which is below 0x80, so BigInteger.toByteArray adds no sign
        // byte and returns exactly the listed bytes.
        final HevcConfig config = HevcConfig.parse(record(new int[]{0xA0, 0xA1}, vps, SPS));
        // nalLengthSize 4 comes from the 0xFF byte that record writes at offset 21; the coded
        // height of 1088 is cropped to 1080.
        assertEquals(Arrays.asList(4, 1920, 1080, 8, 8, 1, 8, "hvc1.1.6.L93.B0"), Arrays.asList(config.nalLengthSize,
                config.width, config.height, config.bitDepthLuma, config.bitDepthChroma, config.chromaFormat,
                config.sampleBitDepth, config.codecs));
        assertEquals(4f / 3f, config.pixelAspectRatio, 1e-6);
        // Each parameter set gets a 4-byte start code in front, and the VPS and the SPS are joined
        // into the one array at index 0.
        assertArrayEquals(concat(start, vps, start, SPS), config.parameterSets.get(0));

        // With no SPS in the record, width, height and bit depth stay at -1, the aspect ratio at 1
        // and codecs at null.
        final HevcConfig ppsOnly = HevcConfig.parse(record(new int[]{0xA2}, new byte[]{0x44, 0x01}));
        assertEquals(Arrays.asList(-1, -1, -1, 1f, null), Arrays.asList(ppsOnly.width, ppsOnly.height,
                ppsOnly.bitDepthLuma, ppsOnly.pixelAspectRatio, ppsOnly.codecs));
        // A record with zero arrays gives an empty list rather than an error.
        assertTrue(HevcConfig.parse(record(new int[0])).parameterSets.isEmpty());
        final ParsableByteArray cut = record(new int[]{0xA2}, new byte[]{0x44, 0x01});
        // Dropping the last byte makes the PPS's declared 2-byte length overrun the data, which
        // surfaces as a malformed-content ParserException.
        cut.limit--;
        assertTrue(assertThrows(ParserException.class, () -> HevcConfig.parse(cut)).contentIsMalformed);
    }

    /** An HEVCDecoderConfigurationRecord with one NAL unit per array, 4-byte NAL lengths. */
    private static ParsableByteArray record(final int[] types, final byte[]... units) {
        // Writes 21 zero header bytes, then 0xFF for the NAL length size and one array-count byte.
        // Each array is its type byte, a 2-byte NAL count of 1 and a 2-byte length. Only the low
        // length byte is written, so each unit must be under 256 bytes, and units must hold at
        // least as many entries as types.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[21]);
        out.write(0xFF);
        out.write(types.length);
        for (int i = 0; i < types.length; i++) {
            out.writeBytes(new byte[]{(byte) types[i], 0, 1, 0, (byte) units[i].length});
            out.writeBytes(units[i]);
        }
        return new ParsableByteArray(out.toByteArray());
    }

    @Test
    public void gaplessInfoTakesFirstValidSmpb() {
        final GaplessInfoParser parser = new GaplessInfoParser();
        // All-zero delay and padding are refused.
        assertFalse(parser.parseSmpb(" 00000000 00000000 00000000 0000000000000000"));
        assertFalse(parser.parseSmpb(" 00000000 FFFFFFFF 00000010"));
        // Neither refused string set anything, and -1 is the unset value.
        assertEquals(-1, parser.encoderDelay);
        // Only the first valid iTunSMPB entry counts. The comment with another description is
        // passed over and the all-zero internal frame is refused. The next internal frame (delay
        // 0x210 = 528, padding 0xA2C = 2604) wins over the later iTunSMPB comment.
        parser.parseMetadata(new Metadata(
                new CommentFrame("eng", "other", " 00000000 00000001 00000001"),
                new InternalFrame("com.apple.iTunes", "iTunSMPB", " 00000000 00000000 00000000"),
                new InternalFrame("com.apple.iTunes", "iTunSMPB", " 00000000 00000210 00000A2C 000000000003A9B4"),
                new CommentFrame("eng", "iTunSMPB", " 00000000 00000005 00000006")));
        assertEquals(0x210, parser.encoderDelay);
        assertEquals(0xA2C, parser.encoderPadding);
    }

    @Test
    public void mp4WebvttReadsCueBoxesAndRejectsBadSizes() {
        // Three leading bytes make the parse start at offset 3. After them come a cue with
        // settings and a payload, an empty vtte box, and a cue with only a payload.
        final byte[] sample = concat(new byte[3],
                box("vttc", box("sttg", "line:10% align:start".getBytes()),
                        box("payl", " <b>Hi</b> &amp; bye ".getBytes())),
                box("vtte"),
                box("vttc", box("payl", "x".getBytes())));
        final List<Object> out = new ArrayList<>();
        new Mp4WebvttParser(1).parse(sample, 3, sample.length - 3, ParseOptions.ALL, out::add);
        final List<Cue> cues = ((Subtitle) out.get(0)).cues;
        final Cue c0 = cues.get(0);
        final Cue c1 = cues.get(1);
        // The payload is trimmed, the tags are dropped and &amp; is decoded. "line:10%" gives 0.1
        // and align:start gives "start", while the cue without settings keeps line DIMEN_UNSET and
        // center alignment.
        assertEquals(Arrays.asList(2, "Hi & bye", 0.1f, "start", "x", Cue.DIMEN_UNSET, "center"), Arrays.asList(cues.size(),
                c0.text.toString(), c0.line, c0.textAlignment, c1.text.toString(), c1.line, c1.textAlignment));
        // A cue box running past the sample's length.
        final byte[] cut = box("vttc", box("payl", new byte[4]));
        assertThrows(IllegalArgumentException.class,
                () -> new Mp4WebvttParser(0).parse(cut, 0, cut.length - 1, ParseOptions.ALL, out::add));
    }

    /**
     * Writes a 4-byte big-endian size that includes the 8-byte header, then the type and the
     * children; a type longer than 4 bytes overflows the buffer.
     */
    private static byte[] box(final String type, final byte[]... children) {
        final byte[] payload = concat(children);
        return ByteBuffer.allocate(8 + payload.length).putInt(8 + payload.length)
                .put(type.getBytes()).put(payload).array();
    }

    /**
     * Joins the arrays in order; with no parts it gives an empty array, which box("vtte") relies
     * on.
     */
    private static byte[] concat(final byte[]... parts) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    @Test
    public void chunkSeekPointsAtBetweenAndAfterChunks() {
        // The first array holds byte positions and the second holds times, as the expected points
        // show: chunk 1 is at time 10, position 100. The duration is 40.
        final ChunkSeekMap map = new ChunkSeekMap(new long[]{100, 200, 300}, new long[]{10, 20, 30}, 40);
        // Before the first chunk time, the pair runs from the start (0, 0) to the first chunk (10,
        // 100).
        assertEquals(points(0, 0, 10, 100), map.getSeekPoints(5));
        // An exact chunk time gives that chunk as both points.
        assertEquals(points(20, 200, 20, 200), map.getSeekPoints(20));
        // Time 25 lies between the chunks at 20 and 30, so both are returned.
        assertEquals(points(20, 200, 30, 300), map.getSeekPoints(25));
        // Time 99, past both the last chunk and the duration 40, gives the last chunk as both
        // points.
        assertEquals(points(30, 300, 30, 300), map.getSeekPoints(99));
        final ChunkSeekMap empty = new ChunkSeekMap(new long[0], new long[0], 0);
        // With no chunks, any time maps to SeekPoint.START twice.
        assertEquals(new SeekPoints(SeekPoint.START, SeekPoint.START), empty.getSeekPoints(7));
        // Position and time arrays of different lengths are refused.
        assertThrows(IllegalArgumentException.class, () -> new ChunkSeekMap(new long[1], new long[2], 0));
    }

    private static SeekPoints points(final long t1, final long p1, final long t2, final long p2) {
        return new SeekPoints(new SeekPoint(t1, p1), new SeekPoint(t2, p2));
    }
}
