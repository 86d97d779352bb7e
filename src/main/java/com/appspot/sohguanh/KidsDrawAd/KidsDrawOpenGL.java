/*
 * Shows a drawing, passed in as encoded image bytes, as the texture of a spinning 3D shape drawn
 * with Rajawali. onCreate reads the shape code, background colour and image bytes from the intent
 * extras and packs them, with two flag arrays, into a Param for BasicRenderer. The renderer builds
 * one textured primitive and a directional light in initScene. On every frame it then steps
 * through five phases that move the light, shrink the object and change its default spin axis.
 * Buttons in the layout write into the flag arrays, which the renderer reads every frame, and
 * those arrays survive activity recreation through the saved state bundle. Interstitial ads are
 * loaded on creation, and one network is picked at random on destroy.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.belvovik.mobileads.ads.BelvovikInterstitial;
import com.appbrain.AppBrain;
import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.lights.PointLight;
import org.rajawali3d.lights.SpotLight;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.methods.DiffuseMethod;
import org.rajawali3d.materials.methods.SpecularMethod;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Cone;
import org.rajawali3d.primitives.Cube;
import org.rajawali3d.primitives.Cylinder;
import org.rajawali3d.primitives.Ellipsoid;
import org.rajawali3d.primitives.HalfCone;
import org.rajawali3d.primitives.Hemisphere;
import org.rajawali3d.primitives.Heptagon;
import org.rajawali3d.primitives.Hexagon;
import org.rajawali3d.primitives.Hourglass;
import org.rajawali3d.primitives.Kite;
import org.rajawali3d.primitives.Octagon;
import org.rajawali3d.primitives.Parallelogram;
import org.rajawali3d.primitives.Pentagon;
import org.rajawali3d.primitives.RectangularPrism;
import org.rajawali3d.primitives.Rhombus;
import org.rajawali3d.primitives.Sphere;
import org.rajawali3d.primitives.Torus;
import org.rajawali3d.primitives.Trapezoid;
import org.rajawali3d.primitives.TriangularPrism;
import org.rajawali3d.primitives.TwoInvertedTriangle;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.view.ISurface;
import org.rajawali3d.view.SurfaceView;

public class KidsDrawOpenGL extends Activity
{	
	public static String TAG = "KidsDrawOpenGL";
	
	//App Next
	private Interstitial appNextInterstitial;
	//Belvovik
	private BelvovikInterstitial belvovikInterstitial;
	//Facebook
	private InterstitialAd facebookInterstitial;
	
	/**
	 * Shape code from the intent extra "shape"; initScene maps 0 to 19 to a primitive, and any
	 * other value, including the default 0 when no extras arrive, takes the first or last branch.
	 */
	private int shape;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Colour int handed unchanged to the scene's setBackgroundColor.
	 */
	private int bkgrdColor;
	  
	private Renderer renderer;	
	
	private DirectionalLight directionalLight;
	private PointLight pointLight;
	private SpotLight spotLight;

	private ProgressDialog m_progressDialog;
	
	private SurfaceView surfaceView;
	
	/**
	 * Three flags for X, Y and Z; the same array object is given to Param, so a tap on the UI
	 * thread is seen by the renderer on its next frame without any copying. At most one element is
	 * true after any button press.
	 */
	private boolean[] rotateAxis;
	/**
	 * One-element array rather than a boolean so the renderer and the click listeners share one
	 * mutable value through Param.
	 */
	private boolean[] toScale;
	
	/**
	 * Loaded once and reused by every button; the clockwise one is for the axis buttons, the
	 * counter-clockwise one for the two scale buttons.
	 */
	private Animation animRotateClockwise;
	private Animation animRotateCounterClockwise;
	private TextView rotateX;
	private TextView rotateY;
	private TextView rotateZ;
	private TextView rotateAll;
	private TextView scale;
	private TextView noScale;

	private boolean hasGLES20() 
	{
	    ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
	    ConfigurationInfo info = am.getDeviceConfigurationInfo();
	    // reqGlEsVersion keeps the major version in the high 16 bits and the minor in the low 16,
	    // so 0x20000 is OpenGL ES 2.0 and any later version compares greater.
	    return info.reqGlEsVersion >= 0x20000;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		if (!hasGLES20()) 
		{
			Toast.makeText(this, "Device does not support OpenGL 2.0 onwards", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		//StartApp		
	    StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

	    // Called after the SDK init and before setContentView, so no splash screen is shown when
	    // the layout appears.
	    StartAppAd.disableSplash();
	    
		setContentView(R.layout.rajawali_surfaceview);
		
		appNextInterstitial = new Interstitial(KidsDrawOpenGL.this, "YOUR_APPNEXT_PLACEMENT_ID");	           
		appNextInterstitial.loadAd();
		
		belvovikInterstitial = new BelvovikInterstitial("YOUR_BELVOVIK_ZONE_ID");
		belvovikInterstitial.loadAd();
		
		facebookInterstitial = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
		facebookInterstitial.loadAd();		
		
		//App Brain
		AppBrain.init(this);
		
		// Keeps the display awake while the shape animates, since nothing else here needs user
		// input to keep running.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Bundle b = getIntent().getExtras();
    	
		// Without extras, shape and bkgrdColor keep their field defaults of 0, so the cube branch
		// and a background of colour 0 are used.
		if(b!= null)
    	{
    		shape = b.getInt("shape");
    		bkgrdColor = b.getInt("bkgrdColor");
    	}
    	
		surfaceView = (SurfaceView) findViewById(R.id.rajwali_surface);		
		// Only the frame rate is set here; the frame-based timing in BasicRenderer counts frames,
		// so its phases last longer in real time if frames are drawn less often.
		surfaceView.setFrameRate(60.0);
		// render only when requested
		surfaceView.setRenderMode(ISurface.RENDERMODE_WHEN_DIRTY);
		
		// Param carries everything the renderer needs, because the renderer's scene is built later
		// in initScene, not in its constructor.
		Param param = new Param();
		param.context = KidsDrawOpenGL.this;
		param.framePerSecond = 60;
		param.shape = this.shape;
		
		byte[] data = (b != null) ? b.getByteArray("drawBM") : null;
		
		// An empty or missing byte array means there is no drawing to use as a texture, so the
		// activity is asked to finish.
		if(data != null && data.length > 0)
		{
			param.bm = BitmapFactory.decodeByteArray(data, 0, data.length);
		}else{
			finish();
		}
		
		param.screenWidth = screenWidth;
		param.screenHeight = screenHeight;
		param.backgroundColor = bkgrdColor;
		// On a fresh start no axis is chosen, so the renderer spins on each phase's own axis;
		// after recreation the user's last choice is restored.
		rotateAxis = (savedInstanceState==null) ? new boolean[]{false,false,false} : savedInstanceState.getBooleanArray("rotateAxis") ;
		param.rotateAxis = rotateAxis;
		// Scaling starts enabled, so by default each phase shrinks the object further.
		toScale = (savedInstanceState==null) ? new boolean[]{true} : savedInstanceState.getBooleanArray("toScale") ;
		param.toScale = toScale;
		
		// The renderer must be created after Param is filled, because its constructor reads
		// framePerSecond to size each phase.
		renderer = new BasicRenderer(param);
		surfaceView.setSurfaceRenderer(renderer);			

		animRotateClockwise = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise_2);
		animRotateCounterClockwise = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise_2);				

		rotateX = (TextView) findViewById(R.id.rotateX);
		rotateY = (TextView) findViewById(R.id.rotateY);
		rotateZ = (TextView) findViewById(R.id.rotateZ);
		rotateAll = (TextView) findViewById(R.id.rotateAll);
		
		// Each axis button clears the other two flags so rotateBasedOnUser sees one axis only; the
		// renderer picks up the change on its next frame.
		rotateX.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						rotateAxis[0] = true;
						rotateAxis[1] = false;
						rotateAxis[2] = false;
						rotateX.startAnimation(animRotateClockwise);		
					}
			
				});		
		
		rotateY.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						rotateAxis[0] = false;
						rotateAxis[1] = true;
						rotateAxis[2] = false;
						rotateY.startAnimation(animRotateClockwise);										
					}
			
				});		
		
		rotateZ.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						rotateAxis[0] = false;
						rotateAxis[1] = false;
						rotateAxis[2] = true;
						rotateZ.startAnimation(animRotateClockwise);	
					}
			
				});		
		
		// Clearing all three flags hands control back to the phase schedule in onRender, which
		// resumes that phase's default axis.
		rotateAll.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						rotateAxis[0] = false;
						rotateAxis[1] = false;
						rotateAxis[2] = false;
						rotateAll.startAnimation(animRotateClockwise);					
					}
			
				});	
		
		scale = (TextView) findViewById(R.id.scale);
		noScale = (TextView) findViewById(R.id.noScale);
		
		// The flag is only read at the first frame of each phase, so a tap takes effect when the
		// next phase begins.
		scale.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						toScale[0] = true;
						scale.startAnimation(animRotateCounterClockwise);			
					}
			
				});	
		
		// Turning scaling off does not restore the size: the object keeps whatever scale it had
		// when the flag was cleared, until scaling is turned on again and a phase boundary applies
		// one.
		noScale.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						toScale[0] = false;
						noScale.startAnimation(animRotateCounterClockwise);
					}
			
				});	
		
	}
	
	/**
	 * Stores the same arrays the listeners and renderer share, so onCreate can rebuild them on
	 * recreation with the user's choices intact.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		
		outState.putBooleanArray("rotateAxis", rotateAxis);
		outState.putBooleanArray("toScale", toScale);
	}

	
	
	@Override
	public void onStart() 
	{
		super.onStart();
	}
	
	@Override
	public void onStop() 
	{
		super.onStop();
	}
	
	@Override
	public void onDestroy()
	{
		// nextInt(5) gives 0 to 4 with equal chance, so each branch below is tried about one time
		// in five. A branch whose ad is not loaded or ready shows nothing, and no other network is
		// tried.
		int random = new Random().nextInt(5);
		
		if(random == 0)
		{
			if ((appNextInterstitial != null) && (appNextInterstitial.isAdLoaded())) 
			{
				appNextInterstitial.showAd();
			}
		}else if(random == 1)
		{
			StartAppAd.showAd(this);
		}else if(random == 2)
		{
			if ((belvovikInterstitial != null) && (belvovikInterstitial.isAdReady())) 
			{
				belvovikInterstitial.show(this);
			}
		}else if(random == 3)
		{
			// This network is only asked to show an ad when the activity is really finishing, not
			// when it is destroyed for recreation.
			if(this.isFinishing())
		    {
				AppBrain.getAds().showInterstitial(this);
		    }
		}else if(random == 4)
		{
			if ((facebookInterstitial != null) && (facebookInterstitial.isAdLoaded())) 
			{
				facebookInterstitial.show();
			}
		}
		
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Draws one textured primitive and runs a repeating five-phase cycle of frames. Each phase
	 * moves the light, may rescale the object and sets the axis it spins on when the user has not
	 * chosen one.
	 */
	private class BasicRenderer extends Renderer 
	{
		private Object3D threeDObject;
		private int framesPerPhase; //Frames per phase of gyration
		private int itn; //iteration count
		private int framePerSecond;
		private Param param;
		
		private double origScaleX;
		private double origScaleY;
		private double origScaleZ;
		
		public BasicRenderer(Param param) 
		{
			super(param.context);
			this.param = param;
			// At 60 frames per second this is 180 frames per phase, so a full five-phase cycle is
			// 900 frames, about 15 seconds when every frame is drawn.
			this.framesPerPhase = this.param.framePerSecond * 3;
			itn = 0;
		}
		
		/**
		 * Assigns the outer activity's directionalLight field, so onRender can later re-aim the
		 * same light object.
		 */
		private void addLight(double x, double y, double z)
		{
			 // Create the light
            directionalLight = new DirectionalLight(x,y,z); 
            // Set its color (white)
            directionalLight.setColor(1.0f, 1.0f, 1.0f);
            // Set the power or intensity
            directionalLight.setPower(2.0f);            
            // Add the light to the scene
            getCurrentScene().addLight(directionalLight);
		}
		
		@Override
		protected void initScene() 
		{
			try
			{   			
				// One material is shared by whichever primitive is built below; the drawing is its
				// texture and lighting is enabled.
				Material material = new Material();               
	            material.addTexture(new Texture("x", param.bm));  
				// A colour influence of 0 leaves the surface colour to the texture, so the drawing
				// is shown as drawn and the material colour set below has no visible effect.
				material.setColorInfluence(0);
				material.enableLighting(true);
				material.setDiffuseMethod(new DiffuseMethod.Lambert());
				material.setSpecularMethod(new SpecularMethod.Phong());
				material.setColor(0);							 
				 
				// All listed shapes start with the same light direction, which matches the
				// direction onRender re-applies at frame 0 of every cycle.
				if(param.shape == 0)
				{				
					addLight(1,0.2f,-1);					
					 
		            threeDObject = new Cube(2);  				
		            
		            threeDObject.setMaterial(material);  
		            
					getCurrentScene().addChild(threeDObject);						
				}else if(param.shape == 1)
				{				 
					addLight(1,0.2f,-1);					
					
					// The cylinder is also drawn double-sided and back-sided, unlike the other
					// shapes, so its faces are rendered whichever way they point.
					threeDObject = new Cylinder(4, 1, 24, 24);
					threeDObject.setDoubleSided(true);
					threeDObject.setBackSided(true);
					  
		            threeDObject.setMaterial(material);
		            
					getCurrentScene().addChild(threeDObject);						
				}else if(param.shape == 2)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new RectangularPrism(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);						
				}else if(param.shape == 3)
				{	
					addLight(1,0.2f,-1);					
					
					threeDObject = new Sphere(1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);						
				}else if(param.shape == 4)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Torus(1, 0.5f, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 5)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new TriangularPrism(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 6)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Rhombus(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 7)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new TwoInvertedTriangle(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 8)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Kite(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 9)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Parallelogram(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 10)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Trapezoid(2, 4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 11)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Pentagon(4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 12)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Hexagon(4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 13)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Heptagon(4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 14)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Octagon(4, 2);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 15)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Hemisphere(1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 16)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Ellipsoid(1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 17)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Cone(4, 1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 18)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new HalfCone(4, 1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else if(param.shape == 19)
				{				 
					addLight(1,0.2f,-1);					
					
					threeDObject = new Hourglass(4, 1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);		
				}else{										
					addLight(1,0.2f,-1);					
					
					threeDObject = new Sphere(1, 24, 24);
					 
					threeDObject.setMaterial(material);
					
					getCurrentScene().addChild(threeDObject);						
				}
				
				// Recorded after the primitive is built, so every phase's scale in onRender is a
				// fraction of this starting size rather than of the previous phase's size.
				origScaleX = threeDObject.getScale().x;
				origScaleY = threeDObject.getScale().y;
				origScaleZ = threeDObject.getScale().z;
		        
				getCurrentScene().setBackgroundColor(param.backgroundColor);				
				
			}catch(ATexture.TextureException tex)
			{
				// On a texture failure the rest of the scene setup is skipped, but the camera
				// below is still placed because it sits outside the try block.
				System.out.println(tex.getMessage());
			}
			
			// Set the camera z-position
			getCurrentCamera().setZ(4.2f);
		}

		//true - user has picked an axis, rotate on red (X) green (Y) or blue (Z) axis
		//false - no axis picked (still rotating at original axis)
		private boolean rotateBasedOnUser()
		{
			// The checks run X, then Y, then Z; the click listeners keep at most one flag true, so
			// the order only matters if the array is set some other way.
			if(param.rotateAxis[0]) //red (X)
			{
				threeDObject.rotate(Vector3.Axis.X, 1.0);	
				return true;
			}else if(param.rotateAxis[1])  //green (Y)
			{
				threeDObject.rotate(Vector3.Axis.Y, 1.0);
				return true;
			}else if(param.rotateAxis[2]) //blue (Z)
			{
				threeDObject.rotate(Vector3.Axis.Z, 1.0);
				return true;
			}else{
				return false;
			} 
		}
		
		@Override
		public void onRender(long elapsedTime, double deltaTime) 
		{
			super.onRender(elapsedTime, deltaTime);
		
			// The phase is chosen from itn: with 180 frames per phase, itn 0 to 179 is phase one,
			// 180 to 359 phase two, and so on up to 899.
			if(itn < this.framesPerPhase)
			{
				// Light direction and scale are set only on a phase's first frame, not on every
				// frame, so a phase's look is fixed when it starts.
				if(itn == 0)
	            {
					directionalLight.resetToLookAt(new Vector3(1,0.2f,-1));
					
					// Phase one returns the object to its full original scale, undoing the 0.2
					// left by the previous cycle's last phase.
					if(param.toScale[0])
					{
						threeDObject.setScale(origScaleX, origScaleY, origScaleZ);	
					}
	            }
									
				if(!rotateBasedOnUser())	//with no user interaction, continue to gyrate on original rotation axis
				{
					// One unit of rotation per frame, so over 180 frames the shape turns 180 units
					// about this axis.
					threeDObject.rotate(Vector3.Axis.Y, 1.0);					
				}				
				
				itn++;				
			}else if(itn < (this.framesPerPhase*2))
			{
				if(itn == this.framesPerPhase)
	            {
					directionalLight.resetToLookAt(new Vector3(0,-0.2f,-1));
					
					if(param.toScale[0])
					{
						// Scale steps down through the phases: 1.0, 0.8, 0.6, 0.4, 0.2. For a cube
						// whose starting scale is 1 on each axis, phase two sets 0.8 on all three
						// axes.
						threeDObject.setScale((origScaleX*0.8f), (origScaleY*0.8f), (origScaleZ*0.8f));
					}
	            }
				
				if(!rotateBasedOnUser())	//with no user interaction, continue to gyrate on original rotation axis
				{
					threeDObject.rotate(Vector3.Axis.X, 1.0);				
				}

				itn++;
			}else if(itn < (this.framesPerPhase*3))
			{
				if(itn == (this.framesPerPhase*2))
	            {
					directionalLight.resetToLookAt(new Vector3(-1,0.2f,-1));
					
					if(param.toScale[0])
					{
						threeDObject.setScale((origScaleX*0.6f), (origScaleY*0.6f), (origScaleZ*0.6f));
					}
	            }
				
				if(!rotateBasedOnUser())	//with no user interaction, continue to gyrate on original rotation axis
				{
					threeDObject.rotate(Vector3.Axis.Z, 1.0);				
				}
				
				itn++;
			}else if(itn < (this.framesPerPhase*4))
			{
				if(itn == (this.framesPerPhase*3))
	            {
					directionalLight.resetToLookAt(new Vector3(0,0.2f,-1));
					
					if(param.toScale[0])
					{
						threeDObject.setScale((origScaleX*0.4f), (origScaleY*0.4f), (origScaleZ*0.4f));
					}
	            }
				
				if(!rotateBasedOnUser())	//with no user interaction, continue to gyrate on original rotation axis
				{
					threeDObject.rotate(Vector3.Axis.Y, 1.0);			
				}

				itn++;
			}else if(itn < (this.framesPerPhase*5))
			{
				if(itn == (this.framesPerPhase*4))
	            {
					directionalLight.resetToLookAt(new Vector3(1,0.2f,-1));
					
					if(param.toScale[0])
					{
						threeDObject.setScale((origScaleX*0.2f), (origScaleY*0.2f), (origScaleZ*0.2f));					
					}
	            }
				
				if(!rotateBasedOnUser())	//with no user interaction, continue to gyrate on original rotation axis
				{
					threeDObject.rotate(Vector3.Axis.X, 1.0);
				}

				itn++;
			}else
			{
				// When itn reaches 900 this frame neither rotates nor rescales; it only resets the
				// counter, so phase one starts on the next frame.
				itn = 0;
			}
		}
		
		/**
		 * Left empty: the renderer does not react to offset or touch events, so the user controls
		 * the shape only through the layout's buttons.
		 */
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) 
		{
			
		}

		@Override
		public void onTouchEvent(MotionEvent event) 
		{
		
		}
	}
	
	/**
	 * Plain holder filled by onCreate and read by BasicRenderer. rotateAxis and toScale hold the
	 * same array objects as the activity's fields, so changes flow from the buttons to the
	 * renderer.
	 */
	private class Param
	{
		public int framePerSecond;
		public Context context;
		public Bitmap bm;
	    public int shape;
	    public int screenWidth;
	    public int screenHeight;
		public boolean[] rotateAxis;
		public boolean[] toScale;
	    public int backgroundColor;
	}
}
