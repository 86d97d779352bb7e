/*
 * Loads a photo from a content URI or a file, turns it according to its EXIF orientation tag and
 * stretches it to the screen, and separately cuts bitmaps into shapes. Both loaders follow one
 * path: read the orientation, decode the bounds, decode the pixels from a freshly opened stream,
 * build a Matrix for the orientation plus a per-axis scale, create the transformed copy and
 * recycle the decoded original. Every shape method works in the same order on a new ARGB_8888
 * bitmap of the source's size. It fills the shape with an opaque anti-aliased paint, draws the
 * source with SRC_IN so only pixels inside the shape survive, then optionally tints the kept
 * pixels with SRC_ATOP. The methods keep no state between calls.
 */
package com.appspot.sohguanh.KidsDrawAd.utilities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MyBitmapUtil {

    public static int ALPHA_COLOR = 0x80;

    /**
     * Resolves a media-store URI to a file path for ExifInterface by reading the DATA column of
     * the first row. ret stays null when the provider's result has no DATA column, and the cursor
     * is closed on both branches before returning.
     */
    private static String getPath(Uri uri, ContentResolver contentResolver) 
    {
       String[] projection = { MediaStore.Images.Media.DATA };
       Cursor cursor = MediaStore.Images.Media.query(contentResolver, uri, projection, null, null, null);
       String ret = null;
       int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
       if ( column_index != -1 ) {    	   
           cursor.moveToFirst();
           ret = cursor.getString(column_index);
       }
       cursor.close();
       return ret;
    }
    
    /**
     * Decodes the image at full resolution, corrects it for EXIF orientation and stretches it so
     * its result exactly fills the display, without keeping the aspect ratio. When file is null,
     * picture is parsed as a URI string and its file path comes from getPath; otherwise file
     * supplies both the URI and the EXIF path. Every exception is caught, so a failure to open,
     * read or decode gives back image, which is still null at that point.
     */
    public static Bitmap getBitmap(String picture, Display display, ContentResolver contentResolver, File file)  {

        Uri uri_pic;
        if ( file == null )
            uri_pic = Uri.parse(picture);
        else
            uri_pic = Uri.fromFile(file);

        Bitmap image = null;
        try {            
            // EXIF is read from a file-system path, not from the stream, which is why content URIs
            // go through getPath first.
            ExifInterface itf = new ExifInterface( file == null ? getPath(uri_pic, contentResolver) : file.getAbsolutePath() );
            String orient = itf.getAttribute(ExifInterface.TAG_ORIENTATION);
            
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds only the size fields of options are filled and
            // no pixel memory is allocated.
            options.inJustDecodeBounds = true;      
            try (InputStream in = contentResolver.openInputStream(uri_pic)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Second pass decodes every pixel; a sample size of 1 skips no rows or columns.
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            Bitmap bitmapOrg;
            // A new stream is opened because the bounds pass already consumed the first one;
            // try-with-resources closes each stream even when decoding throws.
            try (InputStream in = contentResolver.openInputStream(uri_pic)) {
                bitmapOrg = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream returns null when the data is not an image it can decode, and the
            // method then returns null before any matrix work.
            if ( bitmapOrg == null )
                return null;
            
            // create a matrix for the manipulation        
            Matrix mat = new Matrix();
            int width = bitmapOrg.getWidth();
            int height = bitmapOrg.getHeight();
            float scaleWidth = 0.0f;
            float scaleHeight = 0.0f;
            
            // The tag is compared as a string, so a missing tag (null) or any value outside 1 to 8
            // falls to the final else and is treated as upright. Each axis is scaled on its own: a
            // 2000x1000 photo on a 1080x1920 display gets scaleWidth 0.54 and scaleHeight 1.92, so
            // the result is exactly 1080x1920.
            if ( "1".equals(orient) ) { // normal
                scaleWidth = (float)(display.getWidth()) / (float)width;
                scaleHeight = (float)(display.getHeight()) / (float)height;
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "2".equals(orient) ) { // flip horizontally
                scaleWidth = (float)(display.getWidth()) / (float)width;
                scaleHeight = (float)(display.getHeight()) / (float)height;
                // preScale puts the mirror ahead of the later postScale, so points are flipped
                // left-right first and stretched second. Bitmap.createBitmap shifts the
                // transformed bounds back to the origin, so the negative scale needs no translate.
                mat.preScale(-1, 1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "3".equals(orient) ) { // rotate 180
                scaleWidth = (float)(display.getWidth()) / (float)width;
                scaleHeight = (float)(display.getHeight()) / (float)height;
                mat.postRotate((float)180);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "4".equals(orient) ) { // flip vertically
                scaleWidth = (float)(display.getWidth()) / (float)width;
                scaleHeight = (float)(display.getHeight()) / (float)height;
                mat.preScale(1,-1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "5".equals(orient) ) { // rotate 90 and flip horizontally
                // For orientations 5 to 8 the picture turns a quarter, so the source height
                // becomes the output width. The same 2000x1000 photo on a 1080x1920 display gets
                // scaleWidth 1080/1000 = 1.08 and scaleHeight 1920/2000 = 0.96, and after the turn
                // the 1000-pixel side maps to 1080 and the 2000-pixel side to 1920.
                scaleWidth = (float)(display.getWidth()) / (float)height;
                scaleHeight = (float)(display.getHeight()) / (float)width;
                // The rotation is applied first, then the left-right mirror, then the stretch,
                // because every later call here is a post operation.
                mat.preRotate((float)90);
                mat.postScale(-1, 1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "6".equals(orient) ) { // rotate 90
                scaleWidth = (float)(display.getWidth()) / (float)height;
                scaleHeight = (float)(display.getHeight()) / (float)width;
                mat.postRotate((float)90);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "7".equals(orient) ) { // rotate 270 and flip horizontally
                scaleWidth = (float)(display.getWidth()) / (float)height;
                scaleHeight = (float)(display.getHeight()) / (float)width;
                mat.preRotate((float)270);
                mat.postScale(-1, 1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "8".equals(orient) ) { // rotate 270
                scaleWidth = (float)(display.getWidth()) / (float)height;
                scaleHeight = (float)(display.getHeight()) / (float)width;
                mat.postRotate((float)270);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else { // normal
                scaleWidth = (float)(display.getWidth()) / (float)width;
                scaleHeight = (float)(display.getHeight()) / (float)height;
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            // The full-size decode is released once the transformed copy exists, so two large
            // bitmaps are not kept alive together. With no scaling or rotation the copy is the
            // decode itself, which is kept.
            if ( image != bitmapOrg )
                bitmapOrg.recycle();
        }
        catch (Exception e) {
        }
        return image;
    }
    
    /**
     * Variant for an image written to path. It may subsample large images, targets only
     * imageHeightPct of the display height, and picks different flips when cameraFacingBack is
     * false. All exceptions are caught and the method then returns image, which is null unless the
     * transformed copy was already created.
     */
    public static Bitmap getBitmap2(File path, ContentResolver contentResolver, WindowManager windowManager, float imageHeightPct, int actualSampleSize, boolean isPortrait, boolean cameraFacingBack)  {

        Uri uri_pic = Uri.fromFile(path);       

        Bitmap image = null;
        try {
            ExifInterface itf = new ExifInterface(path.getAbsolutePath());
            String orient = itf.getAttribute(ExifInterface.TAG_ORIENTATION);        
            
            // When isPortrait is true the EXIF tag is ignored and the image is always handled as
            // case 6, a 90-degree turn with width and height swapped in the scale factors.
            if ( isPortrait )
                orient = "6";
            
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;      
            try (InputStream in = contentResolver.openInputStream(uri_pic)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Subsampling is asked for only when the stored image is larger than the display in
            // either dimension. Example: a 4000x3000 image, a 1080x1920 display and
            // actualSampleSize 4 decode to about 1000x750, while a 1000x800 image decodes at full
            // size. BitmapFactory rounds a sample size that is not a power of two down to one.
            if ( options.outWidth > windowManager.getDefaultDisplay().getWidth() || options.outHeight > windowManager.getDefaultDisplay().getHeight() )
                options.inSampleSize = actualSampleSize;
            else
                options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            Bitmap bitmapOrg;
            try (InputStream in = contentResolver.openInputStream(uri_pic)) {
                bitmapOrg = BitmapFactory.decodeStream(in, null, options);
            }
            if ( bitmapOrg == null )
                return null;
            
            // create a matrix for the manipulation        
            Matrix mat = new Matrix();
            int width = bitmapOrg.getWidth();
            int height = bitmapOrg.getHeight();
            float scaleWidth = 0.0f;
            float scaleHeight = 0.0f;
            
            if ( "1".equals(orient) ) { // normal
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)width;
                // Only imageHeightPct of the display height is targeted, so with a 1920-pixel
                // display and 0.8 the result is 1536 pixels tall while the width still fills the
                // display.
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)height;
                if ( cameraFacingBack )
                    mat.postScale(scaleWidth, scaleHeight);
                else {
                    // With the front camera the upright case is mirrored left-right before
                    // stretching.
                    mat.preScale(-1, 1);
                    mat.postScale(scaleWidth, scaleHeight);
                }
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "2".equals(orient) ) { // flip horizontally
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)width;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)height;
                if ( cameraFacingBack )
                    mat.preScale(-1, 1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "3".equals(orient) ) { // rotate 180
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)width;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)height;
                // For the front camera the half turn is replaced by a top-bottom flip, which
                // equals the half turn followed by a left-right mirror.
                if ( cameraFacingBack )
                    mat.postRotate((float)180);
                else
                    mat.preScale(1,-1);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "4".equals(orient) ) { // flip vertically
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)width;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)height;
                if ( cameraFacingBack )
                    mat.preScale(1,-1);
                else {
                    // Both flips together equal a half turn, so the front-camera result of case 4
                    // is the back-camera result mirrored left-right.
                    mat.preScale(1,-1);
                    mat.preScale(-1, 1);
                }
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "5".equals(orient) ) { // rotate 90 and flip horizontally
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)height;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)width;
                if ( cameraFacingBack ) {
                    mat.preRotate((float)90);
                    mat.postScale(-1, 1);
                }
                else 
                    mat.preRotate((float)-90);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else if ( "6".equals(orient) ) { // rotate 90
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)height;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)width;
                if ( cameraFacingBack )
                    mat.postRotate((float)90);
                else {
                    // Front camera: turn by -90 degrees, then mirror left-right. This equals the
                    // back-camera 90-degree turn followed by a top-bottom flip.
                    mat.preRotate((float)-90);
                    mat.postScale(-1, 1);
                }
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "7".equals(orient) ) { // rotate 270 and flip horizontally
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)height;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)width;
                if ( cameraFacingBack ) {
                    mat.preRotate((float)270);
                    mat.postScale(-1, 1);
                }
                else
                    mat.preRotate((float)90);
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }        
            else if ( "8".equals(orient) ) { // rotate 270
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)height;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)width;
                if ( cameraFacingBack )
                    mat.postRotate((float)270);
                else {
                    // Same pattern as the front-camera case 6: this equals the back-camera
                    // 270-degree turn followed by a top-bottom flip.
                    mat.preRotate((float)90);
                    mat.postScale(-1, 1);
                }
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            else { // normal
                scaleWidth = (float)(windowManager.getDefaultDisplay().getWidth()) / (float)width;
                scaleHeight = (windowManager.getDefaultDisplay().getHeight() * imageHeightPct) / (float)height;
                mat.postScale(scaleWidth, scaleHeight);
                image = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, mat, true);
            }
            // With no scaling or rotation the copy is the decode itself, which is kept.
            if ( image != bitmapOrg )
                bitmapOrg.recycle();
        }
        catch(FileNotFoundException fe) {
        }
        catch(IOException ie) {
        }        
        catch (Exception e) {
        }
        return image;        
    }
    
    /**
     * Returns the source bitmap unchanged; width and height are ignored.
     */
    public static Bitmap getThumbnail(Bitmap source, int width, int height) {
    	return source;
    }
    
    /**
     * Copies the whole bitmap into a new ARGB_8888 bitmap of the same size, since the mask is the
     * full rectangle. The result differs from the source only in pixel format and the optional
     * tint. The source bitmap is only read, never changed or recycled.
     */
    public static Bitmap getRectBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;    	
        Canvas canvas;
        Rect rect;

        // Newly created pixels are fully transparent, so everything the mask leaves out stays
        // transparent in the result.
        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        // Paint's default color is opaque and this first draw uses normal source-over blending, so
        // the filled shape becomes the alpha mask for the next draw.
        canvas.drawRect(new RectF(rect), paint);

        // SRC_IN keeps source pixels only where the canvas already has alpha, scaled by that
        // alpha, so anti-aliased mask edges come out soft. The mode must be set after the mask is
        // drawn. Set earlier, the mask itself would be drawn in against an empty canvas and
        // vanish.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Source and destination rectangles are the same, so the bitmap is drawn 1:1 with no
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        // SRC_ATOP paints alphaColor only over pixels that already have alpha and leaves their
        // alpha unchanged, so the tint stays inside the shape. Its strength follows the alpha byte
        // of alphaColor.
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);

        return output;
    }
    
    
    /**
     * Same masking as getRectBitmap, with corners rounded by a fixed 10-pixel radius on both axes
     * whatever the bitmap size.
     */
    public static Bitmap getRoundRectBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        canvas.drawRoundRect(new RectF(rect), 10,10, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }

    /**
     * Masks with a rectangle whose four corners are cut off by 10-pixel diagonals, an eight-sided
     * outline. The cut is in pixels, so on a 100x100 bitmap the top edge runs from x 10 to 90. On
     * bitmaps under 20 pixels in a dimension the cut points pass each other.
     */
    public static Bitmap getTriangleRectBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;
        
        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();
        path.moveTo(0,10);
        path.lineTo(10,0);
        path.lineTo(bitmap.getWidth()-10,0);
        path.lineTo(bitmap.getWidth(),10);
        path.lineTo(bitmap.getWidth(),bitmap.getHeight()-10);
        path.lineTo(bitmap.getWidth()-10,bitmap.getHeight());
        path.lineTo(10,bitmap.getHeight());
        path.lineTo(0,bitmap.getHeight()-10);
        path.lineTo(0,10);
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with the largest centered circle, whose radius is half the shorter side. A 300x200
     * bitmap gets center (150,100) and radius 100, leaving 50-pixel transparent bands left and
     * right. Integer division drops odd pixels, so 301 wide still gives center x 150.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        if ( bitmap.getHeight() < bitmap.getWidth() )
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getHeight() / 2, paint);
        else
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);        

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }

    /**
     * Masks with the ellipse inscribed in the full bitmap bounds, touching the middle of each
     * edge.
     */
    public static Bitmap getOvalBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        canvas.drawOval(new RectF(rect), paint);        

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with the diamond whose corners are the midpoints of the edges. A 200x100 bitmap gives
     * (0,50), (100,0), (200,50) and (100,100), and the four corner triangles outside it stay
     * transparent.
     */
    public static Bitmap getDiamondBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        path.moveTo(0,bitmap.getHeight()/2);
        path.lineTo(bitmap.getWidth()/2,0);
        path.lineTo(bitmap.getWidth(), bitmap.getHeight()/2);
        path.lineTo(bitmap.getWidth()/2,bitmap.getHeight());
        path.lineTo(0,bitmap.getHeight()/2);
        path.close();
        
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with a barrel shape: two straight edges joined by quadratic curves that bulge past the
     * inset ends. Which pair of edges is straight depends on which side is longer.
     */
    public static Bitmap getCylinderBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        path = new Path();
        
        int rectWidth = 0;
        int rectHeight = 0;
        if ( bitmap.getHeight() < bitmap.getWidth() ) {
            // Math.round here receives an int quotient that is already truncated, so 605/6 gives
            // 100 with no rounding.
            rectWidth = Math.round(bitmap.getWidth() / 6);
            
            path.moveTo(rectWidth, bitmap.getHeight());
            // A quadratic curve passes 0.25*start + 0.5*control + 0.25*end at its middle. For
            // 600x300, rectWidth is 100 and the control sits at x -100, so the middle of the left
            // curve is at 25 - 50 + 25 = 0. The bulge touches the left edge exactly, and the right
            // curve likewise touches x 600.
            path.quadTo(0-rectWidth, bitmap.getHeight()/2, rectWidth, 0);
            path.lineTo(bitmap.getWidth() - rectWidth, 0);
            path.quadTo(bitmap.getWidth() + rectWidth, bitmap.getHeight()/2, bitmap.getWidth() - rectWidth, bitmap.getHeight());
            path.lineTo(rectWidth, bitmap.getHeight());
        } else {
            rectHeight = Math.round(bitmap.getHeight() / 6);
            path.moveTo(0, rectHeight);            
            // Portrait or square case: the straight edges are vertical. The top and bottom curves,
            // with controls at -rectHeight and height+rectHeight, peak exactly at y 0 and y height
            // by the same midpoint rule.
            path.quadTo(bitmap.getWidth()/2, 0-rectHeight, bitmap.getWidth(), rectHeight);
            path.lineTo(bitmap.getWidth(), bitmap.getHeight()-rectHeight);
            path.quadTo(bitmap.getWidth()/2, bitmap.getHeight()+rectHeight, 0, bitmap.getHeight()-rectHeight);
            path.lineTo(0, rectHeight);
        }
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a cone: an upward arc as the cap plus a triangle pointing down to the bottom
     * center. rectHeight is a quarter of the height for portrait bitmaps and a third otherwise, so
     * a 300x300 bitmap uses 100.
     */
    public static Bitmap getConeBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();        
       
        int rectHeight = 0;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
            rectHeight = Math.round(bitmap.getHeight()/4);
        else
            rectHeight = Math.round(bitmap.getHeight()/3);
        
        path.moveTo(0, rectHeight);            
        // The control at -rectHeight puts the arc's midpoint on y 0, so the cap touches the top
        // edge.
        path.quadTo(bitmap.getWidth()/2, 0-rectHeight, bitmap.getWidth(), rectHeight);
        // moveTo starts a second contour and leaves the arc open. When the path is filled, the
        // open arc is closed by its chord, so the cap region and the triangle are filled together.
        // close only closes the triangle.
        path.moveTo(0, rectHeight);      
        path.lineTo(bitmap.getWidth()/2,bitmap.getHeight());
        path.lineTo(bitmap.getWidth(), rectHeight);
    
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with a kite: top and bottom points on the vertical center line and side points a third
     * of the way down. A 300x300 bitmap gives (150,0), (0,100), (150,300) and (300,100).
     */
    public static Bitmap getKiteBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();
        int startHeight = Math.round(bitmap.getHeight()/3);
        path.moveTo(bitmap.getWidth()/2, 0);
        path.lineTo(0, startHeight);
        path.lineTo(bitmap.getWidth()/2, bitmap.getHeight());
        path.lineTo(bitmap.getWidth(), startHeight);
        path.lineTo(bitmap.getWidth()/2, 0);
        path.close();

        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a parallelogram whose slant runs along the longer side, offset by a fifth of that
     * side. lean 0 picks one direction and any other value the mirrored direction.
     */
    public static Bitmap getParallelogramBitmap(Bitmap bitmap, int lean, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        if ( bitmap.getHeight() < bitmap.getWidth() ) {
            int leanWidth = Math.round(bitmap.getWidth()/5);
            // Example 500x200: leanWidth is 100, so the corners are (100,0), (500,0), (400,200)
            // and (0,200), with the top shifted right and the bottom left.
            if ( lean == 0 ) {
                path.moveTo(leanWidth, 0);
                path.lineTo(bitmap.getWidth(), 0);
                path.lineTo(bitmap.getWidth() - leanWidth, bitmap.getHeight());
                path.lineTo(0, bitmap.getHeight());
                path.lineTo(leanWidth, 0);
                path.close();
            } else {
                path.moveTo(0, 0);
                path.lineTo(bitmap.getWidth() - leanWidth, 0);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight());
                path.lineTo(leanWidth, bitmap.getHeight());
                path.lineTo(0, 0);
                path.close();                
            }
        }
        else {
            // Portrait or square: the offset is a fifth of the height and the slant runs
            // vertically. For example, 200x500 with lean 0 gives (0,0), (200,100), (200,500) and
            // (0,400).
            int leanWidth = Math.round(bitmap.getHeight()/5);
            if ( lean == 0 ) {
                path.moveTo(0, 0);
                path.lineTo(bitmap.getWidth(), leanWidth);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight());
                path.lineTo(0, bitmap.getHeight() - leanWidth);
                path.lineTo(0, 0);
                path.close();
            } else {
                path.moveTo(0, leanWidth);
                path.lineTo(bitmap.getWidth(), 0);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight() - leanWidth);
                path.lineTo(0, bitmap.getHeight());
                path.lineTo(0, leanWidth);  
                path.close();                
            }
        } 
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a four-sided shape that has one full-length side and the opposite side shortened
     * at both ends, by a third at one end and a quarter at the other, so it is not symmetric.
     * angle 0 shortens the top (portrait: left) side, and any other value the bottom (portrait:
     * right) side.
     */
    public static Bitmap getTrapeziumBitmap(Bitmap bitmap, int angle, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        if ( bitmap.getHeight() < bitmap.getWidth() ) {
            
            int topLean = Math.round(bitmap.getWidth() / 3);
            int bottomLean = Math.round(bitmap.getWidth() / 4);
                    
            // Example 600x300, angle 0: topLean is 200 and bottomLean 150, so the top edge runs
            // from x 200 to x 450 while the bottom spans all 600 pixels.
            if ( angle == 0 ) {                
                path.moveTo(topLean, 0);
                path.lineTo(bitmap.getWidth()-bottomLean, 0);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight());
                path.lineTo(0, bitmap.getHeight());
                path.lineTo(topLean, 0);
            } else {
                path.moveTo(0, 0);
                path.lineTo(bitmap.getWidth(), 0);
                path.lineTo(bitmap.getWidth()-bottomLean, bitmap.getHeight());
                path.lineTo(topLean, bitmap.getHeight());
                path.lineTo(0, 0);
            }
        }
        else {
            int topLean = Math.round(bitmap.getHeight() / 3);
            int bottomLean = Math.round(bitmap.getHeight() / 4);
           
            if ( angle == 0 ) {
                path.moveTo(0, topLean);
                path.lineTo(bitmap.getWidth(), 0);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight());
                path.lineTo(0, bitmap.getHeight()-bottomLean);
                path.lineTo(0, topLean);                
            }
            else {
                path.moveTo(0, 0);
                path.lineTo(bitmap.getWidth(), topLean);
                path.lineTo(bitmap.getWidth(), bitmap.getHeight()-bottomLean);
                path.lineTo(0, bitmap.getHeight());
                path.lineTo(0, 0); 
            }
        } 
        // One close serves all four branches, since each ends back at its starting point.
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a pentagon: apex at top center, side corners at half height and the base inset by
     * a quarter of the width at each end. A 400x400 bitmap gives apex (200,0), sides at y 200 and
     * a base from x 100 to 300.
     */
    public static Bitmap getPentagonBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        int startHeight = Math.round(bitmap.getHeight() / 2);
        int wid = Math.round(bitmap.getWidth() / 4);
        
        path.moveTo(0, startHeight);
        path.lineTo(bitmap.getWidth()/2, 0);
        path.lineTo(bitmap.getWidth(), startHeight);
        path.lineTo(bitmap.getWidth() - wid, bitmap.getHeight());
        path.lineTo(wid, bitmap.getHeight());
        path.lineTo(0, startHeight);
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a hexagon pointed at top and bottom, whose vertical sides run between a third and
     * two thirds of the height. For 300x300 the points are (0,100), (150,0), (300,100), (300,200),
     * (150,300) and (0,200).
     */
    public static Bitmap getHexagonBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        int startHeight = Math.round(bitmap.getHeight() / 3);

        path.moveTo(0, startHeight);            
        path.lineTo(bitmap.getWidth()/2, 0);
        path.lineTo(bitmap.getWidth(), startHeight);
        path.lineTo(bitmap.getWidth(), bitmap.getHeight()-startHeight);
        path.lineTo(bitmap.getWidth()/2,bitmap.getHeight());
        path.lineTo(0, bitmap.getHeight()-startHeight);
        path.lineTo(0, startHeight);
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with an octagon whose corners are cut a quarter of the width across and a third of the
     * height down. For 400x300 the top edge runs from x 100 to 300 and the side edges from y 100
     * to 200.
     */
    public static Bitmap getOctagonBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        int startHeight = Math.round(bitmap.getHeight()/3);
        int startWidth = Math.round(bitmap.getWidth()/4);
        
        path.moveTo(0, startHeight);
        path.lineTo(startWidth, 0);            
        path.lineTo(bitmap.getWidth()-startWidth, 0);
        path.lineTo(bitmap.getWidth(), startHeight);
        path.lineTo(bitmap.getWidth(), bitmap.getHeight()-startHeight);
        path.lineTo(bitmap.getWidth()-startWidth,bitmap.getHeight());
        path.lineTo(startWidth, bitmap.getHeight());
        path.lineTo(0, bitmap.getHeight()-startHeight);
        path.lineTo(0, startHeight);
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a heart made of four quadratic curves: two upper lobes meeting at center x and
     * two lower curves ending at the bottom center. The 5-pixel side inset and the 80-pixel
     * control offsets are fixed, so the outline's proportions change with bitmap size.
     */
    public static Bitmap getHeartBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        
        int rectWidth = Math.round(bitmap.getWidth()/4);
        int rectHeight = 0;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
            rectHeight = Math.round(bitmap.getHeight()/4);
        else
            rectHeight = Math.round(bitmap.getHeight()/3);
        
        path.moveTo(5, rectHeight);            
        // For 400x400, rectHeight is 133 because height is not greater than width, and rectWidth
        // is 100. The left lobe runs from (5,133) via control (100,-133) to (200,133), and by the
        // quadratic midpoint rule its middle reaches y 0.
        path.quadTo(rectWidth, 0-rectHeight, bitmap.getWidth()/2, rectHeight);
        path.quadTo(bitmap.getWidth()-rectWidth, 0-rectHeight, bitmap.getWidth()-5, rectHeight);
        // The lower curves pull outward through controls 80 pixels beyond the lobes' quarter lines
        // and 80 pixels below twice rectHeight. For 400x400 the right one uses control (380,346)
        // and ends at (200,400).
        path.quadTo(bitmap.getWidth()-rectWidth + 80, rectHeight + rectHeight + 80, bitmap.getWidth()/2,bitmap.getHeight());
        path.quadTo(rectWidth-80, rectHeight + rectHeight + 80, 5, rectHeight);
        path.close();    
        
        canvas.drawPath(path, paint);       
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }    
    
    /**
     * Masks with a five-pointed star drawn as one self-crossing line: across at a third of the
     * height, down to a bottom corner, up to top center, down to the other bottom corner and back.
     * The path's default winding fill counts the central pentagon, crossed twice, as inside, so
     * the star is solid rather than hollow.
     */
    public static Bitmap getStarBitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
 
        Canvas canvas;
        
        Rect rect;
        
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        
        path = new Path();
        int startHeight = Math.round(bitmap.getHeight()/3);
        path.moveTo(0, startHeight);
        path.lineTo(bitmap.getWidth(), startHeight);
        path.lineTo(0,bitmap.getHeight());
        path.lineTo(bitmap.getWidth()/2,0);            
        path.lineTo(bitmap.getWidth(), bitmap.getHeight());
        path.lineTo(0, startHeight);
        path.close();    
        
        canvas.drawPath(path, paint);       
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }        
    
    /**
     * Masks with a cushion shape: corners stay at the bitmap corners while each edge bows inward.
     * The top control at y height/5 puts the curve's middle at y height/10, so a 500x500 bitmap
     * loses a 50-pixel sliver at the middle of each edge.
     */
    public static Bitmap getCustomShape1Bitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();        
               
        int offsetLean = Math.round(bitmap.getWidth()/5);
        int offsetBand = Math.round(bitmap.getHeight()/5);
        
        path.moveTo(0, 0);            
        path.quadTo(bitmap.getWidth()/2, offsetBand, bitmap.getWidth(), 0);
        path.quadTo(bitmap.getWidth()-offsetLean, bitmap.getHeight()/2, bitmap.getWidth(), bitmap.getHeight());
        path.quadTo(bitmap.getWidth()/2, bitmap.getHeight()-offsetBand, 0,bitmap.getHeight());
        path.quadTo(offsetLean, bitmap.getHeight()/2, 0, 0);
        path.close();
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with a wavy outline: cubic curves on top and bottom and inward-bowing quadratics on
     * the sides. The top-right and bottom-left corners touch the bitmap corners, while the start
     * at top-left and the point at bottom-right sit a quarter of the height in from theirs.
     */
    public static Bitmap getCustomShape2Bitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();        
               
        int offsetBand = Math.round(bitmap.getHeight()/4);
        int offsetLean = Math.round(bitmap.getWidth()/4);
        
        path.moveTo(0, offsetBand);            
        path.cubicTo(offsetLean, 0, bitmap.getWidth()-offsetLean, offsetBand, bitmap.getWidth(), 0);
        path.quadTo(bitmap.getWidth()-offsetLean, bitmap.getHeight()/2, bitmap.getWidth(), bitmap.getHeight()-offsetBand);
        path.cubicTo(bitmap.getWidth()-offsetLean, bitmap.getHeight(), offsetLean, bitmap.getHeight()-offsetBand, 0,bitmap.getHeight());
        path.quadTo(offsetLean, bitmap.getHeight()/2, 0, offsetBand);
        path.close();    
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
    
    /**
     * Masks with a zigzag border: each edge is a run of line segments alternating between the edge
     * and a point 10 pixels inside it. Portrait bitmaps use 10 segments per edge and all others
     * 20.
     */
    public static Bitmap getCustomShape3Bitmap(Bitmap bitmap, boolean alphaBlend, int alphaColor) {

        Bitmap output = null;
        Canvas canvas;
        Rect rect;
        Path path;

        output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.ARGB_8888);

        canvas = new Canvas(output);

        rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        
        paint.setAntiAlias(true);

        path = new Path();        
               
        int offsetBand = 10;        
        path.moveTo(0, 0);         
        int sections = 10;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
           sections = 10;   
        else
           sections = 20;
        // d is truncated, so the zigzag can stop short of the far corner. For width 405 and 20
        // sections, d is 20 and the top edge ends at x 400; the next edge continues from there.
        int d = Math.round(bitmap.getWidth() / sections);
        // Odd steps dip to offsetBand and even steps return to the edge, so with an even section
        // count the last step lands on the edge. Example 400x200: d is 20, giving (20,10), (40,0)
        // and so on through (400,0).
        for (int i=1;i<=sections;i++) {
            path.lineTo(d*i, (i%2==0 ? 0 : offsetBand));
        }
        
        sections = 10;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
           sections = 10;   
        else
           sections = 20;
        // Each edge recomputes d from its own length, so for 400x200 the vertical steps are 200/20
        // = 10 pixels while the horizontal ones are 20.
        d = Math.round(bitmap.getHeight() / sections);
        for (int i=1;i<=sections;i++) {
            path.lineTo((i%2==0 ? bitmap.getWidth() : bitmap.getWidth()- offsetBand), d*i);
        }
        
        sections = 10;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
           sections = 10;   
        else
           sections = 20;
        d = Math.round(bitmap.getWidth() / sections);
        for (int i=1;i<=sections;i++) {
            path.lineTo(bitmap.getWidth()-(d*i), (i%2==0 ? bitmap.getHeight() : bitmap.getHeight()- offsetBand));
        }
        
        sections = 10;
        if ( bitmap.getHeight() > bitmap.getWidth() ) 
           sections = 10;   
        else
           sections = 20;
        d = Math.round(bitmap.getHeight() / sections);
        for (int i=1;i<=sections;i++ ) {
            // The last step ends at y height - d*sections, which is 0 when the height divides
            // evenly; close then joins it to the starting corner.
            path.lineTo((i%2==0 ? 0 : offsetBand), bitmap.getHeight() - (d*i) );  
        }
        path.close();    
        
        canvas.drawPath(path, paint);
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);
        
        if ( alphaBlend )
            canvas.drawColor(alphaColor, PorterDuff.Mode.SRC_ATOP);        

        return output;
    }
}
