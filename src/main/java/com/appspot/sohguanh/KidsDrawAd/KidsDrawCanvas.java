/*
 * Implements a finger-drawing view that records strokes as an ordered list of PathInfo entries,
 * each pairing a Path with the color, width, opacity, mask filter, shader and path effect in force
 * when it began. The style setters for color, opacity, width, mask filter, shader and path effect
 * replace m_path with a fresh Path and append a new entry, so touch input always extends the
 * newest entry while older strokes keep their own look. onDraw replays the list over an optional
 * loaded bitmap, and saveDraw, saveDrawForOpenGL and getCanvasBitmap re-render the same list
 * off-screen at full-screen size with the bitmap multiplied on top, producing a JPEG file, JPEG
 * bytes or a Bitmap. Only the four-argument constructor runs init, which creates the paints, the
 * metrics and the first entry that the setters, touch handling and renderers rely on.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.appspot.sohguanh.KidsDrawAd.utilities.MyBitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Every time new Path, color, paint, style etc change, add to arraylist
 */

public class KidsDrawCanvas extends View {
	/**
	 * Static and written by the four-argument constructor, so the most recently built canvas wins;
	 * it supplies the orientation lookup and the dialog context for saves.
	 */
	public static Context KIDSDRAW_CANVAS_CONTEXT;
	/**
	 * ARGB ints: opaque black for strokes, and opaque white for the background below.
	 */
	public static int DEFAULT_DRAW_COLOR = 0xFF000000;
	public static int DEFAULT_DRAW_WIDTH = 10;
	public static int DEFAULT_BKGRD_COLOR = 0xFFFFFFFF;
	/**
	 * Alpha byte 0xFF is 255, fully opaque; opacity values are applied with setAlpha, so they
	 * range 0 to 255.
	 */
	public static int DEFAULT_DRAW_OPACITY = 0xFF;
	private static String TAG = "KidsDrawCanvas";
	/**
	 * Ordered oldest first, which is also the paint order, so later strokes cover earlier ones;
	 * the last entry always holds the same Path object as m_path.
	 */
	private ArrayList<PathInfo> m_aryPaths = new ArrayList<PathInfo>();
	/**
	 * Besides color, alpha and width it carries the round cap and join and STROKE style, which
	 * every renderer copies, and its stroke width sizes the dash shapes in setPathEffectShape.
	 */
	private Paint m_paint;				//This is for the current paint settings
	/**
	 * Only its mask filter, shader and path effect are ever read, at the moment a new PathInfo is
	 * created.
	 */
	private Paint m_tempPaint;			//This holds the current mask filter, shader and path effect
	/**
	 * Shared across frames to avoid allocating in onDraw; every per-entry field is overwritten
	 * before each path is drawn, so no state leaks between entries.
	 */
	private Paint m_drawPaint;			//This is reused by onDraw for each path
	/**
	 * The path that touch events extend; replaced (not cleared) by every style change so that
	 * earlier entries keep their points.
	 */
	private Path m_path;
	private Display m_display;
	private ContentResolver m_contentResolver;
	/**
	 * Shown beneath the strokes on screen but multiplied over them when saved or exported; null
	 * means no picture is loaded.
	 */
	private Bitmap m_loadedBitmap;
	private int m_drawColor = DEFAULT_DRAW_COLOR;
	private int m_drawWidth = DEFAULT_DRAW_WIDTH;
	private int m_bkgrdColor = DEFAULT_BKGRD_COLOR;
	private int m_drawOpacity = DEFAULT_DRAW_OPACITY;
	
	private WindowManager m_windowMgr;
	private int m_heightInPct;
	/**
	 * Remembered so setDrawThickness can rebuild the same dash shape at a new width.
	 */
	private int m_lastPathEffectShape;
	private Resources m_resources;
	/**
	 * Created lazily by getStore.
	 */
	private KidsDrawStore m_store;
	/**
	 * Screen size held with widthPixels no larger than heightPixels; the renderers swap the two in
	 * landscape.
	 */
	private DisplayMetrics m_metrics;
	/**
	 * Public and read only by getCanvasBitmap, which shifts the drawing up by this many view
	 * pixels.
	 */
	public int m_actionBarHeight;
	
	/**
	 * This constructor and the next two do not run init, leaving the paints, path and metrics
	 * null; only the four-argument constructor prepares the view for drawing.
	 */
	public KidsDrawCanvas(Context context) {
		super(context);
	}

	public KidsDrawCanvas(Context context, AttributeSet attribs) {
		super(context, attribs);
	}	
	
	public KidsDrawCanvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The context is published statically before init so later orientation and dialog lookups can
	 * use it.
	 */
	public KidsDrawCanvas(Context context, WindowManager windowMgr, int heightInPct) {
		super(context);
		KIDSDRAW_CANVAS_CONTEXT = context;
		m_windowMgr = windowMgr;
		m_heightInPct = heightInPct;
		init();
	}

	/**
	 * Returns the live paint rather than a copy, so changes made through it affect every PathInfo
	 * created afterwards.
	 */
	public Paint getTempPaint() {
		return m_tempPaint;
	}
	
	/**
	 * The live list is returned; callers that add or remove entries change what onDraw and the
	 * renderers draw.
	 */
	public ArrayList<PathInfo> getPathArray() {
		return m_aryPaths;
	}

	public Bitmap getLoadedBitmap() {
		return m_loadedBitmap;
	}
	
	/**
	 * Counts only strokes with points, so a canvas showing just a loaded bitmap reports false here
	 * even though the save paths would still write it; an empty list also yields false.
	 */
	public boolean haveDrawing() {
		boolean gotDraw = false;
		
		for (PathInfo pathEle:m_aryPaths) {
			if (!pathEle.m_path.isEmpty()) {
				gotDraw = true;
				break;
			}
		}		
		
		return gotDraw;
	}
	
	/**
	 * Depends on KidsDraw.KIDSDRAW_CONTEXT already being set by the first time a save runs.
	 */
	private KidsDrawStore getStore() {
		if (m_store == null) {
			m_store = new KidsDrawStore(KidsDraw.KIDSDRAW_CONTEXT.getSharedPreferences(KidsDraw.TAG, Context.MODE_PRIVATE));
		}
		return m_store;
	}
	
	/**
	 * Only MEDIA_MOUNTED yields true; read-only media and every other state make saveDraw return
	 * -1.
	 */
	private boolean canGetExternalStorageWrite() {
		String state = Environment.getExternalStorageState();
		boolean externalStorageWriteable;

		if (Environment.MEDIA_MOUNTED.equals(state)) {
		    // We can read and write the media
		    externalStorageWriteable = true;
		}else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			externalStorageWriteable = false;
		}else {
		    // Something else is wrong. It may be one of many other states, but all we need
		    //  to know is we can neither read nor write
		    externalStorageWriteable = false;
		}
		
		return externalStorageWriteable;
	}
	
	/**
	 * Renders the drawing off-screen at metrics size times scaledDensity and returns it
	 * JPEG-encoded at quality 95. This only works after the four-argument constructor has run
	 * init, because m_metrics and m_paint are set there.
	 */
	public byte[] saveDrawForOpenGL() {
		// Stays null when nothing was drawn or when any exception is thrown, and the null is what
		// the caller receives in both cases.
		ByteArrayOutputStream bos = null;
		try {
			Bitmap myBitmap = null;
			// Metrics of 720x1280 with scaledDensity 2.0 give a 1440x2560 bitmap in portrait and
			// 2560x1440 in landscape.
			int orientation = KIDSDRAW_CANVAS_CONTEXT.getResources().getConfiguration().orientation;
			if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
				myBitmap = Bitmap.createBitmap((int) ( ((float) m_metrics.heightPixels) * m_metrics.scaledDensity) , (int) (((float) m_metrics.widthPixels) * m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
			}else{
				myBitmap = Bitmap.createBitmap((int) (((float) m_metrics.widthPixels) * m_metrics.scaledDensity), (int) (((float) m_metrics.heightPixels) * m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
			}
			Canvas myCanvas = new Canvas(myBitmap);
			//Scale current bitmap according to fullscreen size as the canvas size is scaled according to parent and not the screen size
			if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
				// Each axis scales by bitmap size over view size; a 720x1100 view drawn into
				// 1440x2560 gets sx 2.0 and sy about 2.33, so strokes stretch unevenly when the
				// two aspect ratios differ.
				myCanvas.scale(( ((float) m_metrics.heightPixels) * m_metrics.scaledDensity) / this.getWidth(), (((float) m_metrics.widthPixels) * m_metrics.scaledDensity)/this.getHeight());
			}else {
				myCanvas.scale( (((float) m_metrics.widthPixels) * m_metrics.scaledDensity)/this.getWidth(), ( ((float) m_metrics.heightPixels) * m_metrics.scaledDensity)/this.getHeight());
			}
			// The new bitmap starts transparent; filling it first lets partly transparent strokes
			// blend over the same color the view shows behind them.
			myCanvas.drawColor(m_bkgrdColor);
			
			boolean gotWrite = false;
			// Copying m_paint keeps the anti-alias flag, round cap and join and STROKE style while
			// the per-entry fields are overwritten on the copy, not on the live paint.
			Paint pathPaint = new Paint(m_paint);
			for (PathInfo pathEle:m_aryPaths) {
				if (!pathEle.m_path.isEmpty()) {
					gotWrite = true;
					pathPaint.setColor(pathEle.m_drawColor);
					pathPaint.setAlpha(pathEle.m_drawOpacity);
					pathPaint.setStrokeWidth(pathEle.m_drawWidth);
					pathPaint.setMaskFilter(pathEle.m_maskFilter);
					pathPaint.setShader(pathEle.m_shader);
					pathPaint.setPathEffect(pathEle.m_pathEffect);
					myCanvas.drawPath(pathEle.m_path, pathPaint);
				}		
			}
			
			// The bitmap is drawn last and through the scaled canvas, so it is stretched by the
			// same factors as the strokes.
			if (m_loadedBitmap != null) {
				gotWrite = true;
				//Multiply the loaded bitmap over the drawing
				Paint paint = new Paint();
				// Under MULTIPLY a white pixel of the bitmap leaves the drawing beneath unchanged
				// and a black pixel turns it black, so an outline picture sits over the child's
				// coloring.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));	
				paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
				myCanvas.drawBitmap(m_loadedBitmap, 0, 0, paint);
			}
			
			// Compressing only when something was written makes an empty canvas return null rather
			// than a plain background image.
			if (gotWrite) {				
					bos = new ByteArrayOutputStream();
					myBitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);					
			}
		}catch (Exception e) {
			// Any failure is only printed; the method still returns, with null when the stream was
			// never created.
			System.out.println(e.getMessage() );
		}
		return (bos == null) ? null : bos.toByteArray();
	}
	
	/**
	 * Rendering and file work run on the AsyncTask background thread; the result dialog runs in
	 * onPostExecute on the UI thread, and only when sendEmail is false.
	 */
	public void saveDraw(boolean sendEmail) {
		AsyncTask<Boolean, Void , Integer> task = new AsyncTask<Boolean, Void , Integer>() {
			// Written in doInBackground and read in onPostExecute to decide whether a dialog is
			// shown.
			private boolean m_sendEmail;
			private ArrayList<PathInfo> m_paths;
			@Override
			protected void onPreExecute() {
				// The strokes as they stand now, so drawing on while the save runs changes no list
				// that it reads.
				m_paths = new ArrayList<PathInfo>(m_aryPaths);
			}
			@Override
			protected Integer doInBackground(Boolean... params) {
				m_sendEmail = params[0];
				// Result codes read by onPostExecute: 0 saved, -1 storage not writable, -2
				// Pictures folder could not be created, -3 nothing to save, -4 file could not be
				// opened, -5 write or close failed. Any non-zero code shows the failure dialog.
				int retnCode = 0;
				
				if (!canGetExternalStorageWrite()) {
					retnCode = -1;
					return retnCode;
				}else {
					boolean foundPicFolder = false;
					// The Pictures fallback and the folder search are both relative to this
					// external storage root.
					File rootPath = Environment.getExternalStorageDirectory();
					
					//Below is to filter out all folders/files which are similiar
					FilenameFilter filter = new FilenameFilter() {				
						@Override
						public boolean accept(File dir, String filename) {
							return (filename.startsWith("Pictures") || filename.startsWith("Picture") 
									|| filename.startsWith("pictures") || filename.startsWith("picture"));						
						}
					};		
					
					// Only a directory named "Pictures", in any case, counts as found, and the
					// mkdir below is then skipped. The file is written into "Pictures" unless a
					// save folder is stored.
					File findFolder[] = rootPath.listFiles(filter);
					//Check if any Pictures or pictures or picture or Picture folder exist
					for (File file:findFolder) {
						if (file.isDirectory() && file.getName().equalsIgnoreCase("Pictures")) {
							foundPicFolder = true;
						}
					}
					
					//Create the file name
					SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());	
					// Names have one-second resolution, so two saves within the same second
					// produce the same name and the second overwrites the first file.
					String filename = formatter.format(Calendar.getInstance().getTime()) + ".jpg";
					// A null or empty stored folder falls back to Pictures under the storage root.
					String saveFolder = getStore().getSaveDrawingFolder();
					File path;
					if (saveFolder == null || "".equalsIgnoreCase(saveFolder)) {
						if (!foundPicFolder) {
							//Create the Pictures folder since none found, return error if fail to do so
							if (!(new File(rootPath + File.separator + "Pictures")).mkdir()) {
								retnCode = -2;
								return retnCode;
							}
						}  
						//Save file in Pictures folder
						path = new File(rootPath + File.separator + "Pictures", filename);
					}else {
						//User has a preferred save folder
						path = new File(saveFolder, filename);
					}
										
					try {
						//Save the finished drawing and pasted bitmap (if any)					
						
						int orientation = KIDSDRAW_CANVAS_CONTEXT.getResources().getConfiguration().orientation;	
						// The stream is opened before rendering, so a path that cannot be opened
						// gives -4 without drawing anything.
						FileOutputStream fos = new FileOutputStream (path);
						Bitmap myBitmap = null;
						if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
							// Sized and scaled exactly as in saveDrawForOpenGL, so the file and
							// the byte export have the same dimensions for the same screen and
							// orientation.
							myBitmap = Bitmap.createBitmap((int) (m_metrics.heightPixels * m_metrics.scaledDensity), (int) (((float) m_metrics.widthPixels) * m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
						}else{
							myBitmap = Bitmap.createBitmap((int) (((float) m_metrics.widthPixels) * m_metrics.scaledDensity), (int) (((float) m_metrics.heightPixels) * m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
						}
						Canvas myCanvas = new Canvas(myBitmap);						
						//Scale according to fullscreen size as the canvas size is scaled according to parent and not the screen size
						if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
							myCanvas.scale(( ((float) m_metrics.heightPixels) *m_metrics.scaledDensity)/KidsDrawCanvas.this.getWidth(), (((float) m_metrics.widthPixels)*m_metrics.scaledDensity)/KidsDrawCanvas.this.getHeight() );
						}else {
							myCanvas.scale((((float) m_metrics.widthPixels) *m_metrics.scaledDensity)/KidsDrawCanvas.this.getWidth(), ( ((float) m_metrics.heightPixels) * m_metrics.scaledDensity)/KidsDrawCanvas.this.getHeight());
						}
						myCanvas.drawColor(m_bkgrdColor);
						boolean gotWrite = false;
						Paint pathPaint = new Paint(m_paint);
						// Reads the snapshot taken in onPreExecute, not the live list.
						for (PathInfo pathEle:m_paths) {
							if (!pathEle.m_path.isEmpty()) {
								gotWrite = true;
								pathPaint.setColor(pathEle.m_drawColor);
								pathPaint.setAlpha(pathEle.m_drawOpacity);
								pathPaint.setStrokeWidth(pathEle.m_drawWidth);
								pathPaint.setMaskFilter(pathEle.m_maskFilter);
								pathPaint.setShader(pathEle.m_shader);
								pathPaint.setPathEffect(pathEle.m_pathEffect);
								myCanvas.drawPath(pathEle.m_path, pathPaint);
							}		
						}
						
						if (m_loadedBitmap != null) {
							gotWrite = true;
							//Multiply the loaded bitmap over the drawing
							Paint paint = new Paint();
							paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));	
							paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
							
							myCanvas.drawBitmap(m_loadedBitmap, 0, 0, paint);			
						}
						
						// With nothing drawn the bitmap is never compressed, yet the file was
						// already created by opening the stream, so it is closed and deleted below
						// and -3 is returned.
						if (gotWrite) {
							myBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
						}
						fos.close();
						if (!gotWrite) {
							path.delete();
							retnCode = -3;
							return retnCode;
						}
						//Scan the file so it appear in Gallery
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
							KidsDraw.KIDSDRAW_CONTEXT.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(path)));
						}else {	
						    MediaScannerConnection.scanFile(KidsDraw.KIDSDRAW_CONTEXT,new String[] { path.getAbsolutePath() }, null,new MediaScannerConnection.OnScanCompletedListener() {
						    		public void onScanCompleted(String path, Uri uri) {
						    		}
						    });
						}
				    		  
						// Sharing follows a successful save only; a missing activity for the
						// chooser is swallowed, the code stays 0, and no dialog appears because
						// m_sendEmail is true.
						if (m_sendEmail) {
							Intent i = new Intent(android.content.Intent.ACTION_SEND);
							i.setType("text/plain");
							i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
							i.putExtra(android.content.Intent.EXTRA_SUBJECT, m_resources.getString(R.string.app_name));
							i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path));					
							try {
								//Present user to invoke a email intent so user can choose his mail send to use
								KidsDraw.KIDSDRAW_CONTEXT.startActivity(Intent.createChooser(i, m_resources.getString(R.string.share_drawing)));
							} catch (ActivityNotFoundException ex) {
								
							}
						}
					} catch (FileNotFoundException e) {
						// Open failures from FileOutputStream land here as -4; other I/O failures,
						// including close, fall to -5 below.
						retnCode = -4;
						return retnCode;
					} catch (IOException e) {
						retnCode = -5;
						return retnCode;
					}	
				}
				return retnCode;
			}
			
			@Override
			protected void onPostExecute(Integer result) {
				// When sharing, no dialog is shown for either success or failure.
				if (!m_sendEmail) {
					// The folder is read again here, so the message names the stored folder, or
					// "Pictures" when none is stored, as the success or failure string's format
					// argument.
					String saveFolder = getStore().getSaveDrawingFolder();
					if (result.intValue() == 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(KIDSDRAW_CANVAS_CONTEXT);
						builder.setTitle(getResources().getString(R.string.app_name));
						builder.setMessage(saveFolder!=null && !"".equalsIgnoreCase(saveFolder)?String.format(m_resources.getString(R.string.saveSuccess), saveFolder):String.format(m_resources.getString(R.string.saveSuccess), "Pictures"));
						builder.setCancelable(false);
						builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.show();
					}else {
						AlertDialog.Builder builder = new AlertDialog.Builder(KIDSDRAW_CANVAS_CONTEXT);
						builder.setTitle(getResources().getString(R.string.app_name));
						builder.setMessage(saveFolder!=null && !"".equalsIgnoreCase(saveFolder)?String.format(m_resources.getString(R.string.saveFail), saveFolder):String.format(m_resources.getString(R.string.saveFail), "Pictures"));
						builder.setCancelable(false);
						builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.show();
					}
				}
			}
			
		};
		// The Boolean becomes params[0] in doInBackground.
		task.execute(Boolean.valueOf(sendEmail));
	}
	
	/**
	 * m_loadedBitmap is nulled before loading, so if MyBitmapUtil.getBitmap throws, the previous
	 * picture is already dropped; the display and resolver are kept in fields.
	 */
	public void setNewBitmap(String fileUri, Display display, ContentResolver contentResolver, File tempFile) {
		m_display = display;
		m_contentResolver = contentResolver;
		m_loadedBitmap = null;
		m_loadedBitmap = MyBitmapUtil.getBitmap(fileUri, m_display, m_contentResolver, tempFile);
		invalidate();
	}
	
	/**
	 * Unlike the file-based overload, a null argument leaves the current bitmap in place and skips
	 * the redraw.
	 */
	public void setNewBitmap(Bitmap newBitmap) {
		if (newBitmap != null) {
			m_loadedBitmap = newBitmap;
			invalidate();
		}
	}
	
	/**
	 * Follows the save rendering but always returns a bitmap, blank or not, and draws from the
	 * live list instead of a snapshot.
	 */
	public Bitmap getCanvasBitmap() {
		int orientation = KIDSDRAW_CANVAS_CONTEXT.getResources().getConfiguration().orientation;
		Bitmap myBitmap = null;
		if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
			myBitmap = Bitmap.createBitmap((int) (m_metrics.heightPixels*m_metrics.scaledDensity), (int) (m_metrics.widthPixels*m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
		}else{
			myBitmap = Bitmap.createBitmap((int) (m_metrics.widthPixels*m_metrics.scaledDensity), (int) (m_metrics.heightPixels*m_metrics.scaledDensity), Bitmap.Config.ARGB_8888);
		}
		Canvas myCanvas = new Canvas(myBitmap);
		//Scale according to fullscreen size as the canvas size is scaled according to parent and not the screen size
		if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
			myCanvas.scale((m_metrics.heightPixels*m_metrics.scaledDensity)/this.getWidth(), (m_metrics.widthPixels*m_metrics.scaledDensity)/this.getHeight());
		}else {
			myCanvas.scale((m_metrics.widthPixels*m_metrics.scaledDensity)/this.getWidth(), (m_metrics.heightPixels*m_metrics.scaledDensity)/this.getHeight());
		}
		myCanvas.drawColor(m_bkgrdColor);
		// Applied after the scale, so the shift is in view pixels; with sy 2.0 an action bar
		// height of 100 moves the content up 200 bitmap pixels.
		myCanvas.translate(0, -m_actionBarHeight);
		Paint pathPaint = new Paint(m_paint);
		for (PathInfo pathEle:m_aryPaths) {
			if (!pathEle.m_path.isEmpty()) {
				pathPaint.setColor(pathEle.m_drawColor);
				pathPaint.setAlpha(pathEle.m_drawOpacity);
				pathPaint.setStrokeWidth(pathEle.m_drawWidth);
				pathPaint.setMaskFilter(pathEle.m_maskFilter);
				pathPaint.setShader(pathEle.m_shader);
				pathPaint.setPathEffect(pathEle.m_pathEffect);
				myCanvas.drawPath(pathEle.m_path, pathPaint);
			}		
		}
		
		if (m_loadedBitmap != null) {
			//Multiply the loaded bitmap over the drawing
			Paint paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));	
			paint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));
			
			myCanvas.drawBitmap(m_loadedBitmap, 0, 0, paint);	
		}
		return myBitmap;
	}
	
	public int getBackgrdColor() {
		return m_bkgrdColor;
	}
	
	/**
	 * Updates both the View background used on screen and the fill the renderers use; no PathInfo
	 * is added because the background is not per stroke.
	 */
	public void setBackgrdColor(int color) {
		m_bkgrdColor = color;
		setBackgroundColor(m_bkgrdColor);
	}
	
	public int getDrawColor() {
		return m_drawColor;
	}
	
	/**
	 * Each call appends an entry even when the color is unchanged; unused entries keep empty paths
	 * that the draw loops skip.
	 */
	public void setDrawColor(int color) {
		m_drawColor = color;
		m_paint.setColor(m_drawColor);
		m_path = new Path(); //so that can start a new drawing color
		// Mask filter, shader and path effect are read from m_tempPaint, not m_paint. Those three
		// live only on m_tempPaint, which the draw loops leave untouched.
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public int getDrawOpacity() {
		return m_drawOpacity;
	}
	
	/**
	 * Opacity is stored per entry rather than through the color's alpha byte; the draw loops
	 * reapply it after setColor.
	 */
	public void setDrawOpacity(int opacity) {
		m_drawOpacity = opacity;
		m_paint.setAlpha(m_drawOpacity);
		m_path = new Path(); //so that can start a new drawing opacity
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public int getDrawThickness() {
		return m_drawWidth;
	}
	
	/**
	 * The width must reach m_paint first because setPathEffectShape sizes its shapes from
	 * m_paint's stroke width; that call appends its own entry, so only the branch without an
	 * effect appends here.
	 */
	public void setDrawThickness(int width) {
		m_drawWidth = width;
		m_paint.setStrokeWidth(m_drawWidth);
		PathEffect pathEffect = m_tempPaint.getPathEffect();
		if (pathEffect != null) {
			setPathEffectShape(m_lastPathEffectShape);
		}else {		
			m_path = new Path(); //so that can start a new stroke width drawing			
			m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
		}
	}
	
	/**
	 * Paths are rewound before the list is cleared, and the method ends with one fresh entry
	 * carrying the current settings, unlike init's defaults, so the next touch has a path to
	 * extend.
	 */
	public void clearCanvas() {
		m_loadedBitmap = null;
		//Clear all Paths
		for (PathInfo pathEle:m_aryPaths) {
			if (!pathEle.m_path.isEmpty()) {
				pathEle.m_path.rewind();
			}
		}
		if (!m_aryPaths.isEmpty()) {
			m_aryPaths.clear();
		}
		m_path = new Path(); //create a new path
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
		invalidate();
	}
	
	/**
	 * clearMask, clearShader and clearPathEffect each reset only m_tempPaint; the caller then
	 * starts a new entry.
	 */
	private void clearMask() {
		MaskFilter expFilter = m_tempPaint.getMaskFilter();
		if (expFilter != null) {
			m_tempPaint.setMaskFilter(null);
		}
	}

	public void setBlurMaskFilter() {
		clearMask();
		// Blur radius 8 with NORMAL style blurs both inside and outside the stroke edge.
		m_tempPaint.setMaskFilter( new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL) );
		m_path = new Path(); //so that can start a new mask filter drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public void setEmbossMaskFilter() {
		clearMask();
		// Light direction {1,1,1}, ambient 0.4, specular 6 and blur radius 3.5 are the
		// EmbossMaskFilter constructor arguments.
		m_tempPaint.setMaskFilter( new EmbossMaskFilter(new float[] { 1, 1, 1 },0.4f, 6, 3.5f) );
		m_path = new Path(); //so that can start a new mask filter drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public void clearAllMaskFilter() {
		clearMask();
		m_path = new Path(); //so that can start a new mask filter drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	/**
	 * Wraps the current filter so it can be handed back to setMaskFilter later; null when none is
	 * set.
	 */
	public MaskFilterInfo getMaskFilter() {
		return m_tempPaint.getMaskFilter()==null?null:new MaskFilterInfo(m_tempPaint.getMaskFilter());
	}
	
	/**
	 * The argument must be non-null; a wrapper holding a null filter clears the mask.
	 */
	public void setMaskFilter(MaskFilterInfo mask) {
		clearMask();
		m_tempPaint.setMaskFilter(mask.m_maskFilter);
		m_path = new Path(); //so that can start a new mask filter drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	private void clearShader() {
		Shader expShader = m_tempPaint.getShader();
		if (expShader != null) {
			m_tempPaint.setShader(null);
		}
	}
	
	public void setShaderColor(int shaderColor1, int shaderColor2, int shaderColor3) {
		clearShader();
		// The gradient runs vertically from y 0 to the view's height at call time, with the three
		// colors evenly spaced because positions is null; MIRROR reflects it beyond that span.
		m_tempPaint.setShader(new LinearGradient(0, 0, 0, this.getHeight(), new int[] {shaderColor1, shaderColor2, shaderColor3}, null, Shader.TileMode.MIRROR));
		m_path = new Path(); //so that can start a new shader color drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public void clearAllShader() {
		clearShader();
		m_path = new Path(); //so that can start a new shader color drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}

	public ShaderInfo getShader() {
		return m_tempPaint.getShader()==null?null:new ShaderInfo(m_tempPaint.getShader());
	}
	
	/**
	 * The argument must be non-null, as in setMaskFilter.
	 */
	public void setShader(ShaderInfo shader) {
		clearShader();
		m_tempPaint.setShader(shader.m_shader);
		m_path = new Path(); //so that can start a new shader color drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	private void clearPathEffect() {
		PathEffect expPathEffect = m_tempPaint.getPathEffect();
		if (expPathEffect != null) {
			m_tempPaint.setPathEffect(null);
		}
	}
	
	/**
	 * Every stamp is built from the current stroke width w and placed along the stroke by
	 * PathDashPathEffect with phase 0 and ROTATE, so shapes turn with the stroke direction; a
	 * shape value matching no branch leaves no effect but still starts a new entry.
	 */
	public void setPathEffectShape(int shape) {
		clearPathEffect();
		m_lastPathEffectShape = shape;
		PathEffect pathEffect = null;
		if (shape == PathEffectInfo.SNAKE) {
			// With w 10 the stroke is cut into 20 px segments jittered by up to 5 px, and the
			// composed CornerPathEffect rounds the resulting corners with radius 10.
			pathEffect = new DiscretePathEffect(m_paint.getStrokeWidth() * 2, 5);
			m_tempPaint.setPathEffect(new ComposePathEffect(new CornerPathEffect(10), pathEffect));
		}else if (shape == PathEffectInfo.CIRCLE) {
			Path path = new Path();
			path.addCircle(0f, 0f, m_paint.getStrokeWidth()/2, Direction.CW);
			path.close();
			// Advance equals the diameter, so with w 10 circles of radius 5 are stamped every 10
			// px and just touch.
			pathEffect = new PathDashPathEffect(path,  m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(new ComposePathEffect(new CornerPathEffect(10), pathEffect));
		}else if (shape == PathEffectInfo.OVAL) {
			Path path = new Path();
			path.addOval(new RectF(0f, 0f, m_paint.getStrokeWidth() * 2, m_paint.getStrokeWidth()), Direction.CW);
			path.close();
			// A w by w/2 oval repeated every 2w, so neighbouring ovals touch end to end.
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth() * 2, 0f, PathDashPathEffect.Style.ROTATE);			
			m_tempPaint.setPathEffect(new ComposePathEffect(new CornerPathEffect(10), pathEffect));
		}else if (shape == PathEffectInfo.RECT) {
			Path path = new Path();
			path.addRect(new RectF(0f, 0f, m_paint.getStrokeWidth() * 2, m_paint.getStrokeWidth()), Direction.CW);
			path.close();
			// The 2.5w advance against a 2w-wide rectangle leaves a gap of w/2; with w 10, 20x10
			// boxes are placed every 25 px.
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth()  * 2.5f, 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect( pathEffect  );
		}else if (shape == PathEffectInfo.ROUND_RECT) {
			Path path = new Path();
			path.addRoundRect(new RectF(0f, 0f, m_paint.getStrokeWidth() * 2, m_paint.getStrokeWidth()), 5f, 5f, Direction.CW);
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth() * 2, 0f, PathDashPathEffect.Style.ROTATE);
			path.close();
			m_tempPaint.setPathEffect(new ComposePathEffect(new CornerPathEffect(10), pathEffect));
		}else if (shape == PathEffectInfo.TRIANGLE) {
			Path path = new Path();
			// The triangle lies above the baseline: with w 10 its tip is at (5,0) and its base
			// runs from (0,-10) to (10,-10).
			path.moveTo(m_paint.getStrokeWidth()/2, 0);
			path.lineTo(0, -m_paint.getStrokeWidth());
			path.lineTo(m_paint.getStrokeWidth(),  -m_paint.getStrokeWidth());
			path.lineTo(m_paint.getStrokeWidth() / 2,  0);
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.DIAMOND) {			
			Path path = new Path(); 
			path.moveTo(0f, m_paint.getStrokeWidth()/2); 
			path.lineTo(m_paint.getStrokeWidth()/2, 0f); 
			path.lineTo(m_paint.getStrokeWidth(), m_paint.getStrokeWidth()/2); 
			path.lineTo(m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth()); 
			path.lineTo(0f, m_paint.getStrokeWidth() / 2);
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);			
		}else if (shape == PathEffectInfo.CYLINDER) {
			// With w 12, rectWidth is 2 and the left and right sides bulge outward through
			// quadratic control points 2 px beyond the box.
			int rectWidth = Math.round(m_paint.getStrokeWidth() / 6);
			Path path = new Path();
			path.moveTo(rectWidth, m_paint.getStrokeWidth());
			path.quadTo(-rectWidth, m_paint.getStrokeWidth()/2, rectWidth, 0);
			path.lineTo(m_paint.getStrokeWidth() - rectWidth, 0);
			path.quadTo(m_paint.getStrokeWidth() + rectWidth, m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth() - rectWidth, m_paint.getStrokeWidth());
			path.lineTo(rectWidth, m_paint.getStrokeWidth());
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);			
		}else if (shape == PathEffectInfo.CONE) { 
			Path path = new Path();
			int topHeight = 0;
			if (m_paint.getStrokeWidth() > m_paint.getStrokeWidth()) {
				topHeight = Math.round(m_paint.getStrokeWidth() / 4);
			}else {
				topHeight = Math.round(m_paint.getStrokeWidth() / 3);
			}
			// An arc from (0,topHeight) to (w,topHeight) bulging upward forms the rim, then a
			// second subpath runs from the left rim down to the tip at (w/2,w) and back up to the
			// right rim.
			path.moveTo(0, topHeight);			
			path.quadTo(m_paint.getStrokeWidth()/2, -topHeight, m_paint.getStrokeWidth(), topHeight);
			path.moveTo(0, topHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth());
			path.lineTo(m_paint.getStrokeWidth(), topHeight); 
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.KITE) {
			Path path = new Path();
			// With w 12, startHeight is 4: the top point is at (6,0), the widest span at y 4, and
			// the tail point at (6,12).
			int startHeight = Math.round(m_paint.getStrokeWidth() / 3);
			path.moveTo(m_paint.getStrokeWidth()/2, 0);			
			path.lineTo(0, startHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth());
			path.lineTo(m_paint.getStrokeWidth(), startHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, 0);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.PARALLELOGRAM) {
			// With w 10 the lean is 2, so the top edge runs from x 2 to 10 and the bottom from 0
			// to 8.
			int leanWidth = Math.round(m_paint.getStrokeWidth() / 5);
			Path path = new Path();
			path.moveTo(leanWidth, 0);			
			path.lineTo(m_paint.getStrokeWidth(), 0);
			path.lineTo(m_paint.getStrokeWidth() - leanWidth, m_paint.getStrokeWidth());
			path.lineTo(0, m_paint.getStrokeWidth());
			path.lineTo(leanWidth, 0);
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.TRAPEZIUM) {
			// With w 12 the top edge runs from x 4 to 9 and the bottom spans the full 0 to 12.
			int firstOffset = Math.round(m_paint.getStrokeWidth() / 3);
			int secondOffset = Math.round(m_paint.getStrokeWidth() / 4);
			Path path = new Path();
			path.moveTo(firstOffset, 0);
			path.lineTo(m_paint.getStrokeWidth() - secondOffset, 0);
			path.lineTo(m_paint.getStrokeWidth(), m_paint.getStrokeWidth());
			path.lineTo(0, m_paint.getStrokeWidth());
			path.lineTo(firstOffset, 0);
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.PENTAGON) {
			Path path = new Path();
			// With w 12 the points are (0,6), (6,0), (12,6), (9,12) and (3,12).
			int startHeight = Math.round(m_paint.getStrokeWidth() / 2);
			int wid = Math.round(m_paint.getStrokeWidth() / 4);
			path.moveTo(0, startHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, 0);
			path.lineTo(m_paint.getStrokeWidth(), startHeight);
			path.lineTo(m_paint.getStrokeWidth()-wid, m_paint.getStrokeWidth());
			path.lineTo(wid, m_paint.getStrokeWidth());
			path.lineTo(0, startHeight);
			path.close();
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.HEXAGON) {
			Path path = new Path();
			// With w 12, startHeight is 4, so the vertical sides run from y 4 to 8 between the top
			// and bottom points.
			int startHeight = Math.round(m_paint.getStrokeWidth() / 3);
			path.moveTo(0, startHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, 0);
			path.lineTo(m_paint.getStrokeWidth(), startHeight);
			path.lineTo(m_paint.getStrokeWidth(), m_paint.getStrokeWidth() - startHeight);
			path.lineTo(m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth());
			path.lineTo(0, m_paint.getStrokeWidth() - startHeight);
			path.lineTo(0, startHeight);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.OCTAGON) {
			Path path = new Path();
			// With w 12 each corner is cut 3 px across and 4 px down, giving eight vertices inside
			// a 12x12 box.
			int startHeight = Math.round(m_paint.getStrokeWidth() / 3);
			int startWidth = Math.round(m_paint.getStrokeWidth() / 4);
			path.moveTo(0, startHeight);
			path.lineTo(startWidth, 0);
			path.lineTo(m_paint.getStrokeWidth() - startWidth, 0);
			path.lineTo(m_paint.getStrokeWidth(), startHeight);
			path.lineTo(m_paint.getStrokeWidth(), m_paint.getStrokeWidth() - startHeight);
			path.lineTo(m_paint.getStrokeWidth() - startWidth, m_paint.getStrokeWidth());
			path.lineTo(startWidth, m_paint.getStrokeWidth());
			path.lineTo(0, m_paint.getStrokeWidth() - startHeight);
			path.lineTo(0, startHeight);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.HEART) {
			Path path = new Path();
			// Two lobes rise to control points above the top edge and meet at (w/2,topHeight); two
			// lower curves then close at the bottom point (w/2,w).
			int topWidth = Math.round(m_paint.getStrokeWidth() / 4);
			int topHeight = 0;
			if (m_paint.getStrokeWidth() > m_paint.getStrokeWidth()) {
				topHeight = Math.round(m_paint.getStrokeWidth() / 4);
			}else {
				topHeight = Math.round(m_paint.getStrokeWidth() / 3);
			}
			path.moveTo(0, topHeight);
			path.quadTo(topWidth, -topHeight, m_paint.getStrokeWidth()/2, topHeight);
			path.quadTo(m_paint.getStrokeWidth() - topWidth, -topHeight, m_paint.getStrokeWidth(), topHeight);
			path.quadTo(m_paint.getStrokeWidth() - topWidth, (topHeight*2) + 2, m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth());
			path.quadTo(topWidth + 2, (topHeight*2) + 2, 0, topHeight);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);			
		}else if (shape == PathEffectInfo.STAR) {
			Path path = new Path();
			// Five straight segments that cross each other trace a pentagram outline inside the w
			// by w box.
			int startHeight = Math.round(m_paint.getStrokeWidth() / 3);
			path.moveTo(0, startHeight);
			path.lineTo(m_paint.getStrokeWidth(), startHeight);
			path.lineTo(0, m_paint.getStrokeWidth());
			path.lineTo(m_paint.getStrokeWidth()/2, 0);
			path.lineTo(m_paint.getStrokeWidth(), m_paint.getStrokeWidth());
			path.lineTo(0, startHeight);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);
		}else if (shape == PathEffectInfo.CUSTOM_SHAPE_1) {
			Path path = new Path();
			// Each side is a quadratic curve whose control point sits w/5 inside the box, so all
			// four edges bow inward; with w 10 the bow is 2 px.
			int rectWidth = Math.round(m_paint.getStrokeWidth() / 5);
			int rectHeight = Math.round(m_paint.getStrokeWidth() / 5);
			path.moveTo(0, 0);			
			path.quadTo(m_paint.getStrokeWidth()/2, rectHeight, m_paint.getStrokeWidth(), 0);
			path.quadTo(m_paint.getStrokeWidth() - rectWidth, m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth(), m_paint.getStrokeWidth());
			path.quadTo(m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth() - rectHeight, 0, m_paint.getStrokeWidth());
			path.quadTo(rectWidth, m_paint.getStrokeWidth()/2, 0, 0);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);						
		}else if (shape == PathEffectInfo.CUSTOM_SHAPE_2) {
			Path path = new Path();
			// Top and bottom are cubic curves and the sides quadratic, with every offset w/4, 3 px
			// when w is 12.
			int startHeight = Math.round(m_paint.getStrokeWidth() / 4);
			int startWidth = Math.round(m_paint.getStrokeWidth() / 4);
			path.moveTo(0, startHeight);
			path.cubicTo(startWidth, 0, m_paint.getStrokeWidth() - startWidth, startHeight, m_paint.getStrokeWidth(),0);			
			path.quadTo(m_paint.getStrokeWidth() - startWidth, m_paint.getStrokeWidth()/2, m_paint.getStrokeWidth(), m_paint.getStrokeWidth()-startHeight);
			path.cubicTo(m_paint.getStrokeWidth() - startWidth, m_paint.getStrokeWidth(), startWidth, m_paint.getStrokeWidth()-startHeight, 0, m_paint.getStrokeWidth());
			path.quadTo(startWidth, m_paint.getStrokeWidth()/2, 0, startHeight);
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);						
		}else if (shape == PathEffectInfo.CUSTOM_SHAPE_3) {
			int d;
			int sections;
			Path path = new Path();
			path.moveTo(0, 0);
			//Determine size of each section of the triangle so that the top and bottom picture repeat themselves
			if (m_paint.getStrokeWidth() > m_paint.getStrokeWidth()) {
				sections = 10;
			}else {
				sections = 20;
			}						
			// d is the horizontal step per zigzag point. The two loops walk across the top and
			// then back along the bottom, so the outline spans about d*sections px.
			d = Math.round(m_paint.getStrokeWidth() / sections);
			// The top zigzag alternates between y 10 for odd steps and y 0 for even steps, a fixed
			// 10 px amplitude that does not scale with w; when sections is 20 and w is 40, d is 2.
			for (int i=1; i<=sections; i++) {
				path.lineTo(d*i, i%2==0?0:10);
			}
			// Walks back from the right toward x 0 along the bottom, alternating between w-10 and
			// w, to mirror the top edge.
			for (int i=1; i<=sections; i++) {
				path.lineTo(m_paint.getStrokeWidth() - (d*i), i%2==0?m_paint.getStrokeWidth():m_paint.getStrokeWidth()-10);
			}
			path.close();			
			pathEffect = new PathDashPathEffect(path, m_paint.getStrokeWidth(), 0f, PathDashPathEffect.Style.ROTATE);
			m_tempPaint.setPathEffect(pathEffect);						
		}
		
		//For whatever pathEffect it will create new path
		m_path = new Path(); //so that can start a new path effect drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	/**
	 * m_lastPathEffectShape keeps its old value, but setDrawThickness tests for a null effect
	 * first, so the stale shape is not reapplied.
	 */
	public void clearAllPathEffect() {
		clearPathEffect();
		m_path = new Path(); //so that can start a new path effect drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	public PathEffectInfo getPathEffect() {				
		// Wraps the current effect for later use with setPathEffect; null when none is set.
		return m_tempPaint.getPathEffect()==null?null:new PathEffectInfo(m_tempPaint.getPathEffect());
	}
	
	/**
	 * The argument must be non-null; a wrapper holding a null effect clears it.
	 */
	public void setPathEffect(PathEffectInfo pathEffect) {
		clearPathEffect();
		m_tempPaint.setPathEffect(pathEffect.m_pathEffect);
		m_path = new Path(); //so that can start a new path effect drawing
		m_aryPaths.add(new PathInfo(m_path, m_drawColor, m_drawWidth, m_tempPaint.getMaskFilter(), m_tempPaint.getShader(), m_tempPaint.getPathEffect(), m_drawOpacity));
	}
	
	/**
	 * Metrics are read once here and kept in portrait form, so the save sizes do not follow later
	 * display changes. The first PathInfo uses the defaults with no mask filter, shader or effect.
	 */
	private void init() {
		// Kept for the string lookups made while saving.
		m_resources = getResources();
		m_metrics = new DisplayMetrics();
		m_windowMgr.getDefaultDisplay().getMetrics(m_metrics);		
		// A display reporting 1280x720 at startup is stored as 720x1280.
		if (m_metrics.widthPixels > m_metrics.heightPixels) {
			int width = m_metrics.widthPixels;
			m_metrics.widthPixels = m_metrics.heightPixels;
			m_metrics.heightPixels = width;
		}
		m_path = new Path(); //so that can start a new drawing color
		m_aryPaths.add(new PathInfo(m_path, DEFAULT_DRAW_COLOR, DEFAULT_DRAW_WIDTH, null, null, null, DEFAULT_DRAW_OPACITY)); //Add the default Path & Paint settings

		// Round caps and joins make a single tap render as a dot and soften corners between touch
		// samples.
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);		
		//Set Default Paint properties
		m_paint.setStrokeCap(Paint.Cap.ROUND);
		m_paint.setStrokeJoin(Paint.Join.ROUND);
		m_paint.setStrokeMiter(1f);
		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setColor(m_drawColor);
		m_paint.setAlpha(m_drawOpacity);
		m_paint.setStrokeWidth(m_drawWidth);
		// Both start as copies of m_paint; m_tempPaint's three effect fields begin null, matching
		// the first entry.
		m_tempPaint = new Paint(m_paint);
		m_drawPaint = new Paint(m_paint);
		setBackgroundColor(m_bkgrdColor);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN adds a zero-length segment so the path is non-empty and a tap renders as a
		// round dot; actions other than down, move and up, including second-finger events, are
		// ignored but still consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			m_path.moveTo(event.getX(), event.getY());
			m_path.lineTo(event.getX(), event.getY());
		}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			m_path.lineTo(event.getX(), event.getY());
			// Only moves request a redraw; the down and up points appear with the next invalidate.
			invalidate();
		}else if (event.getAction() == MotionEvent.ACTION_UP) {
			m_path.lineTo(event.getX(), event.getY());
		}
		// Returning true keeps move and up events for this gesture coming to this view.
		return true;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// The superclass paints the background color set through setBackgroundColor.
		super.onDraw(canvas);

		if (m_loadedBitmap != null) {
			// On screen the bitmap is drawn first, unscaled at the origin, so strokes cover it,
			// the reverse of the multiplied layering used when saving.
			canvas.drawBitmap(m_loadedBitmap, 0, 0, null);
		}
		
		//Draw all the Path elements here, leaving m_tempPaint with the current settings
		Paint pathPaint = m_drawPaint;
		for (PathInfo pathEle:m_aryPaths) {
			if (!pathEle.m_path.isEmpty()) {
				// Color must come before alpha because setColor replaces the alpha from the
				// color's top byte; color 0xFF000000 with opacity 0x80 then draws half-transparent
				// black.
				pathPaint.setColor(pathEle.m_drawColor);
				pathPaint.setAlpha(pathEle.m_drawOpacity);
				pathPaint.setStrokeWidth(pathEle.m_drawWidth);
				// Null filters, shaders and effects are set as well, which clears whatever the
				// previous entry left on the shared paint.
				pathPaint.setMaskFilter(pathEle.m_maskFilter);
				pathPaint.setShader(pathEle.m_shader);
				pathPaint.setPathEffect(pathEle.m_pathEffect);
				canvas.drawPath(pathEle.m_path, pathPaint);
			}		
		}
	}
	
}
