/*
 * Marks generated media with an AIGC label. For images, addWatermark decodes the bytes and draws a
 * rounded label box in the bottom-right corner. It re-encodes the result as PNG and splices two
 * iTXt chunks after the header: one holds the JSON wrapped in an XMP packet and one holds the raw
 * JSON. For MP4-style files, writeAigcMetadata walks the top-level boxes in place and appends a
 * uuid box with the XMP packet, but only when those boxes cover the whole file exactly. Both paths
 * get their JSON from buildAigcJson, which makes a fresh random ID on each call, so an image's two
 * chunks share one ID.
 */
package app.jalvilin;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;
import java.util.zip.CRC32;

/** AIGC 标识。图片写入 iTXt 元数据块 + 右下角水印，视频写入 ISO-BMFF uuid 盒。 */
public final class AigcLabeler {
    public static final AigcLabeler INSTANCE = new AigcLabeler();

    /**
     * Returns the input unchanged when it cannot be decoded. Otherwise the result is always PNG,
     * whatever format went in.
     */
    public final byte[] addWatermark(byte[] imageBytes) throws IOException {
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (decodedBitmap == null) {
            return imageBytes;
        }
        // Copies to a mutable ARGB_8888 bitmap because a Canvas needs a mutable target, and
        // decoded bitmaps are immutable by default.
        final Bitmap bitmapCopy = decodedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapCopy);
        // Text size is 6% of the shorter side, never below 16: a 1000×800 image gets 48, and a
        // 200×100 image gets 16 instead of 6.
        float textSize = Math.max(Math.min(bitmapCopy.getWidth(), bitmapCopy.getHeight()) * 0.06f, 16.0f);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String label = "AI生成";
        float textWidth = paint.measureText(label);
        float padding = 0.35f * textSize;
        float margin = 0.5f * textSize;
        float doublePadding = 2 * padding;
        // The box sits in the bottom-right corner, inset by margin and padded on each side. With
        // textSize 48 on 1000×800, padding is 16.8 and margin is 24. That gives right 976, bottom
        // 776, top 800−24−48−33.6 = 694.4 and left 1000−24−33.6−textWidth.
        final RectF rectF = new RectF(bitmapCopy.getWidth() - margin - textWidth - doublePadding, bitmapCopy.getHeight() - margin - textSize - doublePadding, bitmapCopy.getWidth() - margin, bitmapCopy.getHeight() - margin);
        Paint backgroundPaint = new Paint(1);
        backgroundPaint.setColor(-1728053248);
        canvas.drawRoundRect(rectF, padding, padding, backgroundPaint);
        // The baseline sits padding above the box bottom, raised further by 60% of the font
        // descent.
        canvas.drawText(label, rectF.left + padding, (rectF.bottom - padding) - (paint.descent() * 0.6f), paint);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Output is lossless PNG; the quality value has no effect for PNG.
        bitmapCopy.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] pngBytes = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(pngBytes, "toByteArray(...)");
        String json = buildAigcJson(this);
        Intrinsics.checkNotNullParameter(json, "json");
        // iTXt 块插在 8 字节 PNG 签名与 25 字节 IHDR 块之后
        if (pngBytes.length < 33) {
            // Too short to hold the signature and IHDR, so the watermarked PNG is returned without
            // the metadata chunks.
            return pngBytes;
        }
        ByteArrayOutputStream xmpStream = new ByteArrayOutputStream();
        byte[] xmpKeyword = "XML:com.adobe.xmp".getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(xmpKeyword, "getBytes(...)");
        xmpStream.write(xmpKeyword);
        // The iTXt data layout is the keyword, then five zero bytes, then the UTF-8 text. The zero
        // bytes are the keyword terminator, the compression flag and method (uncompressed), and
        // the empty language tag and translated keyword, each null-terminated.
        xmpStream.write(0);
        xmpStream.write(0);
        xmpStream.write(0);
        xmpStream.write(0);
        xmpStream.write(0);
        byte[] xmpBytes = wrapInXmp(json).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(xmpBytes, "getBytes(...)");
        xmpStream.write(xmpBytes);
        byte[] xmpChunkData = xmpStream.toByteArray();
        ByteArrayOutputStream aigcStream = new ByteArrayOutputStream();
        byte[] aigcKeyword = "AIGC".getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(aigcKeyword, "getBytes(...)");
        aigcStream.write(aigcKeyword);
        aigcStream.write(0);
        aigcStream.write(0);
        aigcStream.write(0);
        aigcStream.write(0);
        aigcStream.write(0);
        // The second chunk carries the same JSON, unwrapped, under the keyword AIGC.
        byte[] jsonBytes = json.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(jsonBytes, "getBytes(...)");
        aigcStream.write(jsonBytes);
        byte[] aigcChunkData = aigcStream.toByteArray();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Writes signature plus IHDR, then both new chunks, then the rest of the PNG unchanged, so
        // the new chunks come directly after IHDR and before every other chunk.
        outputStream.write(pngBytes, 0, 33);
        Intrinsics.checkNotNull(xmpChunkData);
        outputStream.write(makeItxtChunk(xmpChunkData));
        Intrinsics.checkNotNull(aigcChunkData);
        outputStream.write(makeItxtChunk(aigcChunkData));
        outputStream.write(pngBytes, 33, pngBytes.length - 33);
        byte[] labeledBytes = outputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(labeledBytes, "toByteArray(...)");
        return labeledBytes;
    }

    /**
     * Frames data as a PNG chunk: a 4-byte big-endian length of the data only, the type, the data,
     * then a CRC-32 over type and data. Example: 100 data bytes give a 112-byte chunk whose length
     * field is 00 00 00 64.
     */
    public static byte[] makeItxtChunk(byte[] chunkData) throws IOException {
        byte[] bytes = "iTXt".getBytes(Charsets.US_ASCII);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        crc32.update(chunkData);
        final long value = crc32.getValue();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(new byte[]{(byte) (chunkData.length >>> 24), (byte) (chunkData.length >>> 16), (byte) (chunkData.length >>> 8), (byte) chunkData.length});
        byteArrayOutputStream.write(bytes);
        byteArrayOutputStream.write(chunkData);
        // Only the low 32 bits of the CRC value are used; the shifts write them big-endian.
        byteArrayOutputStream.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Edits the file in place through a read-write handle. It returns without writing when the box
     * layout is not as expected. The file is closed on every path, and any exception is rethrown
     * after closing.
     */
    public static void writeAigcMetadata(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        try {
            long length = randomAccessFile.length();
            long offset = 0;
            // 逐个遍历顶层盒，只有盒结构恰好覆盖整个文件时才追加 uuid 盒
            while (true) {
                // Stops walking when fewer than 8 bytes remain for a box header.
                long headerEnd = offset + 8;
                if (headerEnd > length) {
                    break;
                }
                randomAccessFile.seek(offset);
                // Reads the size as unsigned 32-bit; the following 4-byte type is read and
                // ignored.
                long size32 = randomAccessFile.readInt() & 4294967295L;
                randomAccessFile.readInt();
                // A size of 1 means a 64-bit size follows the type.
                long boxSize = size32 == 1 ? randomAccessFile.readLong() : size32;
                // A size of 0 (box runs to end of file) or below 8 (smaller than its own header)
                // stops without writing.
                if (boxSize == 0) {
                    CloseableKt.closeFinally(randomAccessFile, null);
                    return;
                } else if (boxSize < 8) {
                    CloseableKt.closeFinally(randomAccessFile, null);
                    return;
                }
                offset += boxSize;
            }
            // The boxes must end exactly at the file length. For example, boxes of 32 and 68 bytes
            // in a 100-byte file pass; trailing bytes, or a box that overruns the file, stop
            // without writing.
            if (offset != length) {
                CloseableKt.closeFinally(randomAccessFile, null);
                return;
            }
            byte[] bytes = wrapInXmp(buildAigcJson(INSTANCE)).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            randomAccessFile.seek(length);
            // The box size counts the 4-byte size, the 4-byte type, the 16-byte extended type and
            // the payload, so a 500-byte packet gives 524.
            randomAccessFile.writeInt(bytes.length + 24);
            byte[] boxType = "uuid".getBytes(Charsets.US_ASCII);
            Intrinsics.checkNotNullExpressionValue(boxType, "getBytes(...)");
            randomAccessFile.write(boxType);
            // Fixed 16-byte extended type written right after the uuid type.
            final byte[] uuidType = {(byte) 190, (byte) 122, (byte) 207, (byte) 203, (byte) 151, (byte) 169, (byte) 66, (byte) 232, (byte) 156, (byte) 113, (byte) 153, (byte) 148, (byte) 145, (byte) 227, (byte) 175, (byte) 172};
            randomAccessFile.write(uuidType);
            randomAccessFile.write(bytes);
            CloseableKt.closeFinally(randomAccessFile, null);
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                CloseableKt.closeFinally(randomAccessFile, error);
                throw rethrown;
            }
        }
    }

    /**
     * Each call makes a new random ID and uses it for both ProduceID and PropagateID. Label is "1"
     * and both reserved codes stay empty. The labeler argument is only dereferenced.
     */
    public static String buildAigcJson(AigcLabeler labeler) {
        String produceId = UUID.randomUUID().toString();
        labeler.getClass();
        Intrinsics.checkNotNullParameter(produceId, "produceId");
        return "{\"AIGC\":{\"Label\":\"1\",\"ContentProducer\":\"" + "示例应用(" + "com.example.app" + ")\",\"ProduceID\":\"" + produceId + "\",\"ReservedCode1\":\"\",\"ContentPropagator\":\"" + "示例应用(" + "com.example.app" + ")\",\"PropagateID\":\"" + produceId + "\",\"ReservedCode2\":\"\"}}";
    }

    /**
     * Escapes &, ", < and > in the JSON, with & first so the other entities are not escaped twice.
     * It then embeds the result as the TC260:AIGC attribute of an rdf:Description inside an
     * xpacket wrapper.
     */
    public static String wrapInXmp(String json) {
        return String.join("", "<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:TC260=\"http://www.tc260.org.cn/ns/AIGC/1.0/\" TC260:AIGC=\"",
                json.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;"),
                "\"/></rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>");
    }
}
