/*
 * Wraps one SharedPreferences instance as the app's typed settings store, where each setting is a
 * get/put pair bound to a fixed string key. All writes go through one Editor created in the
 * constructor, and every put method commits at once through writeToDisk(), so no separate save
 * call is needed. Getters read straight from the preferences and supply a per-key default when the
 * key has never been written. Multi-value setters such as the shader color and account ones stage
 * every key and then commit once, and their matching getters return the values in the setter's
 * parameter order.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Map;

/**
 *  All SharedPreferences should belong here, all kinds of miscellaneous option also in here
 */
public class KidsDrawStore {

	public static String TAG = "KidsDrawStore";

	/**
	 * Source for all reads; a getter sees a value only once writeToDisk() has committed it.
	 */
	private SharedPreferences  		 m_appInfo;
	/**
	 * Single Editor reused for every write; edits staged on it stay invisible to getters and
	 * listeners until the next commit, which is why each put ends with writeToDisk().
	 */
	private SharedPreferences.Editor m_appInfoEditor;

	private Map <String, ?>			 m_mapAppInfo;
	
	/**
	 * @param inAppInfo
	 */
	public KidsDrawStore(SharedPreferences inAppInfo) {
		// The store keeps no copy of any value, so stores built on the same SharedPreferences
		// instance see each other's committed writes.
		this.m_appInfo = inAppInfo;
		this.m_appInfoEditor = inAppInfo.edit();
	}
	
    /**
     * Commit store to persistent storage
     */
   public void writeToDisk() {
		// Applies all edits staged since the last commit as one batch, synchronously on the
		// calling thread, which involves disk I/O.
		m_appInfoEditor.commit(); 
	}

   //=======================
   // Store/retrieve save user Anim Option
   public void putSelAnimOption(int inOption) {
	   // Each simple int option stores its value under its own key and commits immediately; its
	   // getter returns 0 until the first put.
	   m_appInfoEditor.putInt("sel_anim_option", inOption);
	   writeToDisk();
   }
   public int getSelAnimOption() {
	   return m_appInfo.getInt("sel_anim_option", 0);
   }
   
   //=======================
   // Store/retrieve save user OpenGL Primitive Option
   public void putOpenGLPrimitiveOption(int inOption) {
	   m_appInfoEditor.putInt("opengl_primitive_option", inOption);
	   writeToDisk();
   }
   public int getOpenGLPrimitiveOption() {
	   return m_appInfo.getInt("opengl_primitive_option", 0);
   }
   
   //=======================
   // Store/retrieve save user Stencil Option
   public void putStencilOption(int inOption) {
	   m_appInfoEditor.putInt("stencil_option", inOption);
	   writeToDisk();
   }
   public int getStencilOption() {
	   return m_appInfo.getInt("stencil_option", 0);
   }
   
   //=======================
   // Store/retrieve save user Effect Option
   public void putEffectOption(int inOption) {
	   m_appInfoEditor.putInt("effect_option", inOption);
	   writeToDisk();
   }
   public int getEffectOption() {
	   return m_appInfo.getInt("effect_option", 0);
   }
   
   //=======================
   // Store/retrieve save More Series option
   public void putMoreSeriesOption(int inMoreSeriesOption) {
	   m_appInfoEditor.putInt("more_series_option", inMoreSeriesOption);
	   writeToDisk();
   }
   public int getMoreSeriesOption() {
	   return m_appInfo.getInt("more_series_option", 0);
   }
   
   //=======================
   // Store/retrieve saved folder
   public void putSavedFolder(String inSavedFolder) {
	   // Key saved_folder, whose getter returns null if never set, unlike getSaveDrawingFolder,
	   // which uses the separate key saveDrawingFolder and returns an empty string.
	   m_appInfoEditor.putString("saved_folder", inSavedFolder);
	   writeToDisk();
   }
   public String getSavedFolder() {
	   return m_appInfo.getString("saved_folder", null);
   }
   
   //=======================
   // Store/retrieve save Drawing option
   public void putDrawingOption(int inOption) {
	   m_appInfoEditor.putInt("drawing_option", inOption);
	   writeToDisk();
   }
   public int getDrawingOption() {
	   return m_appInfo.getInt("drawing_option", 0);
   }
   
   //=======================
   // Store/retrieve save Mask option
   public void putMaskOption(int maskOnOff) {
	   m_appInfoEditor.putInt("mask_option", maskOnOff);
	   writeToDisk();
   }
   public int getMaskOption() {
	   return m_appInfo.getInt("mask_option", 0);
   }
   
   //=======================
   // Store/retrieve save Shade option
   public void putShadeOption(int shadeOnOff) {
	   m_appInfoEditor.putInt("shade_option", shadeOnOff);
	   writeToDisk();
   }
   public int getShadeOption() {
	   return m_appInfo.getInt("shade_option", 0);
   }
   
   //=======================
   // Store/retrieve save  Path option
   public void putPathOption(int pathOnOff) {
	   m_appInfoEditor.putInt("path_option", pathOnOff);
	   writeToDisk();
   }
   public int getPathOption() {
	   return m_appInfo.getInt("path_option", 0);
   }
   
   //=======================
   // Store/retrieve width	   
   public void putTextWidthToStore(TextWidthNode inData) {
	   // Only the node's m_textWidth int is stored; the getter wraps it in a new TextWidthNode,
	   // defaulting to KidsDrawCanvas.DEFAULT_DRAW_WIDTH.
	   m_appInfoEditor.putInt("textWidth", inData.m_textWidth);
	   writeToDisk();
   }
   public TextWidthNode getTextWidthFromStore() {
	   return new TextWidthNode( m_appInfo.getInt("textWidth", KidsDrawCanvas.DEFAULT_DRAW_WIDTH ) );
   }
   
   //=======================
   // Store/retrieve opacity	   
   public void putTextOpacityToStore(TextOpacityNode inData) {
	   // Same pattern for opacity, defaulting to KidsDrawCanvas.DEFAULT_DRAW_OPACITY when unset.
	   m_appInfoEditor.putInt("textOpacity", inData.m_textOpacity);
	   writeToDisk();
   }
   public TextOpacityNode getTextOpacityFromStore() {
	   return new TextOpacityNode( m_appInfo.getInt("textOpacity", KidsDrawCanvas.DEFAULT_DRAW_OPACITY ) );
   }
   
   //=======================
   // Store/retrieve color	   
   public void putTextColorToStore(TextColorNode inData) {
	   // Stores the node's m_textColor; unset reads give KidsDrawCanvas.DEFAULT_DRAW_COLOR.
	   m_appInfoEditor.putInt("textColor", inData.m_textColor);
	   writeToDisk();
   }
   public TextColorNode getTextColorFromStore() {
	   return new TextColorNode( m_appInfo.getInt("textColor", KidsDrawCanvas.DEFAULT_DRAW_COLOR ) );
   }
   
   //=======================
   // Store/retrieve background color	   
   public void putBkgrdColorToStore(BkgrdColorNode inData) {
	   // Stores the node's m_bkgrdColor; unset reads give KidsDrawCanvas.DEFAULT_BKGRD_COLOR.
	   m_appInfoEditor.putInt("bkgrdColor", inData.m_bkgrdColor);
	   writeToDisk();
   }
   public BkgrdColorNode getBkgrdColorFromStore() {
	   return new BkgrdColorNode( m_appInfo.getInt("bkgrdColor", KidsDrawCanvas.DEFAULT_BKGRD_COLOR ) );
   }
   
   //=======================
   // Store/retrieve shader color	   
   public void putShaderColorToStore(ShaderColorNode inData) {
	   // The three keys are the same strings as the extras exchanged with KidsDrawShaderColor, and
	   // all three are committed together in one writeToDisk() call.
	   m_appInfoEditor.putInt("shaderColor1", inData.m_shaderColor1);
	   m_appInfoEditor.putInt("shaderColor2", inData.m_shaderColor2);
	   m_appInfoEditor.putInt("shaderColor3", inData.m_shaderColor3);
	   writeToDisk();
   }
   public ShaderColorNode getShaderColorFromStore() {
	   // Each of the three slots falls back independently to KidsDrawCanvas.DEFAULT_BKGRD_COLOR
	   // when its key is missing.
	   return new ShaderColorNode( m_appInfo.getInt("shaderColor1", KidsDrawCanvas.DEFAULT_BKGRD_COLOR ) 
								  ,m_appInfo.getInt("shaderColor2", KidsDrawCanvas.DEFAULT_BKGRD_COLOR ) 
								  ,m_appInfo.getInt("shaderColor3", KidsDrawCanvas.DEFAULT_BKGRD_COLOR ) 
	                               );
   }
   
   //=======================
   // Store/retrieve save Drawing folder	   
   public void putSaveDrawingFolder(String inSelectedFolder) {
	   m_appInfoEditor.putString("saveDrawingFolder", inSelectedFolder);
	   writeToDisk();
   }
   public String getSaveDrawingFolder() {
	   return m_appInfo.getString("saveDrawingFolder", "");
   }
   
   //=======================
   // Store/retrieve save user Anim
   public void putUserAnim(int inUserAnim) {
	   m_appInfoEditor.putInt("user_anim", inUserAnim);
	   writeToDisk();
   }
   public int getUserAnim() {
	   // Unlike the option getters, the three user animation settings default to 1 rather than 0
	   // when unset.
	   return m_appInfo.getInt("user_anim", 1);
   }
   
   //=======================
   // Store/retrieve save user Anim Duration
   public void putUserAnimDuration(int inAppDataDuration) {
	   m_appInfoEditor.putInt("user_anim_duration", inAppDataDuration);
	   writeToDisk();
   }
   public int getUserAnimDuration() {
	   return m_appInfo.getInt("user_anim_duration", 1);
   }
   
   //=======================
   // Store/retrieve save user Anim Repeat Mode
   public void putUserAnimRepeatMode(int inAppDataRepeat) {
	   m_appInfoEditor.putInt("user_anim_repeat_mode", inAppDataRepeat);
	   writeToDisk();
   }
   public int getUserAnimRepeatMode() {
	   return m_appInfo.getInt("user_anim_repeat_mode", 1);
   }   
   
    //=======================
	// Store/retrieve nick for browse screen
	public void putShareNick(String sharedNick) {
		m_appInfoEditor.putString("shareNick", sharedNick);
		writeToDisk();
	}
	public String getShareNick() {
		// Returns an empty string, not null, when never set.
		return m_appInfo.getString("shareNick", "");
	}
	
    //=======================
	// Store/retrieve Download Folder for browse screen
	public void putShareDownloadFolder(String inShareDownloadFolder) {
		m_appInfoEditor.putString("shareDownloadFolder", inShareDownloadFolder);
		writeToDisk();
	}
	public String getShareDownloadFolder() {
		return m_appInfo.getString("shareDownloadFolder", "");
	}
	
	// ======================================
    // Preference change listeners
  	   public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener inOnSharedPreferenceChangeListener) {
  		   // Registered listeners are called when a committed put changes any key in these
  		   // preferences; Android holds them only weakly, so the caller must keep its own
  		   // reference or the callback can stop firing.
  		   m_appInfo.registerOnSharedPreferenceChangeListener(inOnSharedPreferenceChangeListener);
  	   }
  	   
  	   public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener inOnSharedPreferenceChangeListener) {
  		   // Must be given the same listener instance that was registered.
  		   m_appInfo.unregisterOnSharedPreferenceChangeListener(inOnSharedPreferenceChangeListener);
  	   }
  		   
  	   // ======================================
  	   // Store/retrieve user upload option
  	   public void putUserUploadOption(int inUserUploadOption) {
  		   m_appInfoEditor.putInt("user_upload_option", inUserUploadOption);
  		   writeToDisk();
  	   }
  	   public int getUserUploadOption() {
  		   return m_appInfo.getInt("user_upload_option", 0);
  	   }
  	
    // ======================================
	// Facebook 
	   public String getFacebookFolder() {
		   // The default is rebuilt on each call from the current external storage root, e.g. a
		   // root of /sdcard gives /sdcard/Pictures; once a folder is stored, the stored value is
		   // returned instead.
		   return m_appInfo.getString("facebookFolder", Environment.getExternalStorageDirectory()+File.separator+"Pictures");
	   }
	   
	   public void putFacebookFolder(String inSelectedFolder) {
		   m_appInfoEditor.putString("facebookFolder", inSelectedFolder);
		   writeToDisk();
	   }
	   
	   /**
	    * Both strings are kept exactly as passed and committed together.
	    */
	   public void putToFacebook(String inFacebookAccessToken, String inFacebookExpiresIn) {
			m_appInfoEditor.putString("facebook_access_token", inFacebookAccessToken);
			m_appInfoEditor.putString("facebook_expires_in", inFacebookExpiresIn);
			writeToDisk();
		}
		
		public String[] getFromFacebook() {
		    // Index 0 is the access token and index 1 the expiry; either entry is null if never
		    // stored.
		    return new String [] { m_appInfo.getString("facebook_access_token", null)
		    					  ,m_appInfo.getString("facebook_expires_in", null)
		    					};
		}

	// ======================================
	// Dropbox
		public String getDropboxFolder() {
			// Same default scheme as getFacebookFolder but under its own key, so each service's
			// folder is set separately.
			return m_appInfo.getString("dropboxFolder", Environment.getExternalStorageDirectory()+File.separator+"Pictures");
		}
		
		public void putDropboxFolder(String inSelectedFolder) {
			m_appInfoEditor.putString("dropboxFolder", inSelectedFolder);
			writeToDisk();
		}
		
		 public void putToDropbox(String inDropboxUserKey, String inDropboxUserSecret) {
				m_appInfoEditor.putString("dropbox_user_key", inDropboxUserKey);
				m_appInfoEditor.putString("dropbox_user_secret", inDropboxUserSecret);
				writeToDisk();
			}
			
			public String[] getFromDropbox() {
			    // Unlike the other account getters, missing values come back as empty strings, not
			    // null: index 0 is the key, index 1 the secret.
			    return new String [] { m_appInfo.getString("dropbox_user_key", "")
			    					  ,m_appInfo.getString("dropbox_user_secret", "")
			    					};
			}
			
	// ======================================
	// Flickr
			public String getFlickrFolder() {
				return m_appInfo.getString("flickrFolder", Environment.getExternalStorageDirectory()+File.separator+"Pictures");
			}
			
			public void putFlickrFolder(String inSelectedFolder) {
				m_appInfoEditor.putString("flickrFolder", inSelectedFolder);
				writeToDisk();
			}
		   
			/**
			 * All four values commit in one writeToDisk(); getFromFlickr returns them in this
			 * parameter order.
			 */
			public void putToFlickr(String inFlickrUserName, String inFlickrUserId, String inFlickrOauthToken, String inFlickrTokenSecret) {
				m_appInfoEditor.putString("flickr_user_name", inFlickrUserName);
				m_appInfoEditor.putString("flickr_user_id", inFlickrUserId);
				m_appInfoEditor.putString("flickr_oauth_token", inFlickrOauthToken);
				m_appInfoEditor.putString("flickr_token_secret", inFlickrTokenSecret);
				writeToDisk();
			}
			
			public String[] getFromFlickr() {
			    // Each entry is null when its key was never stored.
			    return new String [] { m_appInfo.getString("flickr_user_name", null)
			    					  ,m_appInfo.getString("flickr_user_id", null)
			    					  ,m_appInfo.getString("flickr_oauth_token", null)
									  ,m_appInfo.getString("flickr_token_secret", null)
			    					};
			}
			
	// ======================================
	// Nick
			public void putNick(String inNick) {
				// Key nick is separate from the shareNick key used by putShareNick, so the two
				// values can differ.
				m_appInfoEditor.putString("nick", inNick);
				writeToDisk();
			}
			
			public String getNick() {
				return m_appInfo.getString("nick", "");
			}
			
			// ======================================
		    // Store/retrieve user message option
		    public void putUserMessageOption(int inUserMessageOption) {
		  	  m_appInfoEditor.putInt("user_message_option", inUserMessageOption);
		  	  writeToDisk();
		    }
		    public int getUserMessageOption() {
		  	   // Defaults to 0 when unset, like the other int options.
		  	   return m_appInfo.getInt("user_message_option", 0);
		    }
		    
		// ======================================
		// IMAGESHACK
			public String getImageshackCameraSaveFolder() {
				// The folder, user and password for this service each default to an empty string
				// and are committed one key per call, unlike the grouped account setters.
				return m_appInfo.getString("imageshackCameraFolderSave", "");
			}
			
			public String getImageshackUser() {
				return m_appInfo.getString("imageshack_user", "");
			}
			
			public String getImageshackPassword() {
				return m_appInfo.getString("imageshack_password", "");
			}
			
			public void putImageshackCameraSaveFolder(String inImageshackCameraFolderSave) {
				m_appInfoEditor.putString("imageshackCameraFolderSave", inImageshackCameraFolderSave);
				this.writeToDisk();
			}
			
			public void putImageshackUser(String inImageshackUser) {
				m_appInfoEditor.putString("imageshack_user", inImageshackUser);
				this.writeToDisk();
			}
			
			public void putImageshackPassword(String inImageshackPassword) {
				m_appInfoEditor.putString("imageshack_password", inImageshackPassword);
				this.writeToDisk();
			}
			
		// ======================================
		// Imgur
		   public String getImgurCameraSaveFolder() {
			   return m_appInfo.getString("imgurCameraFolderSave", "");
		   }
		   
		   public void putImgurCameraSaveFolder(String inImgurCameraFolderSave) {
			   m_appInfoEditor.putString("imgurCameraFolderSave", inImgurCameraFolderSave);
			   this.writeToDisk();
		   }
		   
		   /**
		    * All three values commit in one writeToDisk(); getFromImgur returns them at indices 0
		    * to 2 in this order, null when unset.
		    */
		   public void putToImgur(String inImgurAccessToken, String inImgurRefreshToken, String inImgurExpiresIn) {
				m_appInfoEditor.putString("imgur_access_token", inImgurAccessToken);
				m_appInfoEditor.putString("imgur_refresh_token", inImgurRefreshToken);
				m_appInfoEditor.putString("imgur_expires_in", inImgurExpiresIn);
				writeToDisk();
			}
			
			public String[] getFromImgur() {
			    return new String [] { m_appInfo.getString("imgur_access_token", null)
			    					  ,m_appInfo.getString("imgur_refresh_token", null)
	                                  ,m_appInfo.getString("imgur_expires_in", null)
			    					};
			}
			
		// ======================================
		// Google Drive	
			
		public String getGoogleDriveCameraSaveFolder() {
			// Camera save folder defaults to an empty string, unlike the Facebook, Dropbox and
			// Flickr folders, which default to a Pictures path.
			return m_appInfo.getString("googleDriveCameraFolderSave", "");
		}
		
		public void putGoogleDriveCameraSaveFolder(String inGoogleDriveCameraFolderSave) {
			m_appInfoEditor.putString("googleDriveCameraFolderSave", inGoogleDriveCameraFolderSave);
			this.writeToDisk();
		}
			 
		/**
		 * Four values committed together; getFromGoogleDrive returns access token, refresh token,
		 * expiry and id token at indices 0 to 3, each null when unset.
		 */
		public void putToGoogleDrive(String inGoogleDriveAccessToken, String inGoogleDriveRefreshToken, String inGoogleDriveExpiresIn, String inGoogleDriveIdToken) {
				m_appInfoEditor.putString("google_drive_access_token", inGoogleDriveAccessToken);
				m_appInfoEditor.putString("google_drive_refresh_token", inGoogleDriveRefreshToken);
				m_appInfoEditor.putString("google_drive_expires_in", inGoogleDriveExpiresIn);
				m_appInfoEditor.putString("google_drive_id_token", inGoogleDriveIdToken);
			    writeToDisk();
		}
		
		public String[] getFromGoogleDrive() {
		    return new String [] { m_appInfo.getString("google_drive_access_token", null)
			    				  ,m_appInfo.getString("google_drive_refresh_token", null)
			    				  ,m_appInfo.getString("google_drive_expires_in", null)
			    				  ,m_appInfo.getString("google_drive_id_token", null)
			};
		}
		
		// ======================================
		// One Drive
		   public String getOneDriveCameraSaveFolder() {
			   return m_appInfo.getString("oneDriveCameraFolderSave", "");
		   }
		   
		   public void putOneDriveCameraSaveFolder(String inOneDriveCameraFolderSave) {
			   m_appInfoEditor.putString("oneDriveCameraFolderSave", inOneDriveCameraFolderSave);
			   this.writeToDisk();
		   }
			   
		   /**
		    * Same four-slot pattern, with the scope at index 3 of getFromOneDrive.
		    */
		   public void putToOneDrive(String inOneDriveAccessToken, String inOneDriveRefreshToken, String inOneDriveExpiresIn, String inOneDriveScope) {
				m_appInfoEditor.putString("one_drive_access_token", inOneDriveAccessToken);
				m_appInfoEditor.putString("one_drive_refresh_token", inOneDriveRefreshToken);
				m_appInfoEditor.putString("one_drive_expires_in", inOneDriveExpiresIn);
				m_appInfoEditor.putString("one_drive_scope", inOneDriveScope);
				writeToDisk();
			}
			
			public String[] getFromOneDrive() {
			    return new String [] { m_appInfo.getString("one_drive_access_token", null)
			    					  ,m_appInfo.getString("one_drive_refresh_token", null)
	                                  ,m_appInfo.getString("one_drive_expires_in", null)
	                                  ,m_appInfo.getString("one_drive_scope", null)
			    					};
			}
			
		// ======================================
		// Picasa	
		public String getPicasaCameraSaveFolder() {
				return m_appInfo.getString("picasaCameraFolderSave", "");
		}
			
		public void putPicasaCameraSaveFolder(String inPicasaCameraFolderSave) {
			m_appInfoEditor.putString("picasaCameraFolderSave", inPicasaCameraFolderSave);
			this.writeToDisk();
		}
			
		/**
		 * User id is kept apart from the token set, has its own put, and defaults to an empty
		 * string.
		 */
		public String getPicasaUserId() {
			return m_appInfo.getString("picasa_user_id", "");
		}
		
		public void putPicasaUserId(String inPicasaUserId) {
			m_appInfoEditor.putString("picasa_user_id", inPicasaUserId);
			this.writeToDisk();
		}
			 
		/**
		 * Committed together; getFromPicasa returns them in this order at indices 0 to 3, each
		 * null when unset.
		 */
		public void putToPicasa(String inPicasaAccessToken, String inPicasaRefreshToken, String inPicasaExpiresIn, String inPicasaIdToken) {
				m_appInfoEditor.putString("picasa_access_token", inPicasaAccessToken);
				m_appInfoEditor.putString("picasa_refresh_token", inPicasaRefreshToken);
				m_appInfoEditor.putString("picasa_expires_in", inPicasaExpiresIn);
				m_appInfoEditor.putString("picasa_id_token", inPicasaIdToken);
			    writeToDisk();
		}
		
		public String[] getFromPicasa() {
		    return new String [] { m_appInfo.getString("picasa_access_token", null)
			    				  ,m_appInfo.getString("picasa_refresh_token", null)
			    				  ,m_appInfo.getString("picasa_expires_in", null)
			    				  ,m_appInfo.getString("picasa_id_token", null)
			};
		}
}
