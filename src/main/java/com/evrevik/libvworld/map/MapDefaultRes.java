/*
 * Copies assets bundled in the app package into app-private folders. copy() relaxes the thread's
 * StrictMode policy, then walks the paired name and folder arrays in MapConst, calling copyAssets
 * once per pair. copyAssets picks a sibling folder of the cache directory and skips a resource
 * whose target file already exists. It unpacks .zip assets entry by entry into a subfolder named
 * after the archive, and streams any other asset unchanged. Each IOException is printed and
 * swallowed, so one failing resource does not stop the ones after it.
 */
package com.evrevik.libvworld.map;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MapDefaultRes {
	
	/**
	 * Supplies both the cache directory path and the AssetManager used for every copy.
	 */
	private Context m_Context;
	
	public MapDefaultRes(Context context) {
		m_Context = context;
	}

	/**
	 * On SDK levels above 9, a permitAll thread policy keeps StrictMode from flagging the disk I/O
	 * below on the calling thread. The policy stays set on that thread after copy() returns.
	 */
	public void copy() {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

		// Indexes DEFAULT_RES_FOLDER with the same i, so a shorter folder array would throw
		// ArrayIndexOutOfBoundsException.
		for(int i=0; i<MapConst.DEFAULT_RES_NAME.length; i++) {
			copyAssets(MapConst.DEFAULT_RES_NAME[i], MapConst.DEFAULT_RES_FOLDER[i]);
		}
		

	}
	
    private void copyAssets(String resName, String resFolder){
        	
    	String  cache_path = this.m_Context.getCacheDir().getAbsolutePath();
    	
    	String 	  path = cache_path;
    	  
    	// String.replace swaps every occurrence of "cache" in the path, not only the last segment.
    	// For example, "/data/data/pkg/cache" with folder "font" becomes "/data/data/pkg/font".
    	// With a null or empty folder the cache path is used as is.
    	if (resFolder != null && !"".equals(resFolder) && resFolder.length()>0 ) {
    		path = path.replace("cache", resFolder);
    	} 
    	
    	File file = new File(path);
    	
		// mkdir creates only the last directory level, which is enough here because the target
		// shares the cache directory's parent. Its false result when the folder already exists is
		// ignored.
		file.mkdir();			

		File Copy_Resource = new File(file.getAbsolutePath() +File.separator+ resName);
		
		// For a .zip the archive itself is never written, only its extracted folder. Per-entry
		// existence checks in the loop below therefore decide what gets skipped.
		if (Copy_Resource.exists()) {
			return;
		}

        if ( resName != null && !"".equals(resName) && resName.endsWith(".zip") ) {
        	
        	int buffer_size = 1024;       //사이즈 지정 가능

            String[] resName_temp = null;
            
            // The regex split turns "Icon.zip" into ["Icon"], giving the subfolder name.
            resName_temp = resName.split(".zip");
            
            String folderName = file.getAbsolutePath() +File.separator+ resName_temp[0];
            new File(folderName).mkdirs();
            
        	      
            FileOutputStream out = null;
            ZipEntry entry = null;
            // Declared outside the try so the catch block can find the entry being written.
            String entryName = folderName;

            try (InputStream in_s = this.m_Context.getAssets().open( resName );
                ZipInputStream zin = new ZipInputStream(in_s))
            {     	

                while ( (entry = zin.getNextEntry() ) != null)
                {
                	entryName = folderName + File.separator + entry.getName();
                	  
                    // Entries in nested paths need their parent folders first. A failed mkdirs
                    // throws, which ends this archive in the catch below.
                    if (entry.getName().indexOf("/") != -1) {
                        File dir = new File(entryName).getParentFile();
              
                        if (!dir.exists()) {
                            if (!dir.mkdirs()) {
                                throw new IOException("Unable to create folder" + dir);
                            }
                        }
                    }
                	File entryFile = new File(entryName); 
                	
                	// 이미 복사된 리소스가 있으면 중단
                	if ( entryFile.exists() ) {
                		// Skips this entry only, so entries missing after an interrupted run are
                		// still written.
                		continue;
            		}
                	
                	// Names ending in "/" are directory entries in the zip format.
                	if ( !entryFile.exists() && entryName.endsWith("/") ) {	
                		entryFile.mkdirs();
                    }
                	else if ( entryFile.isDirectory() ) {
                    	   
                        continue;
                    	
                    }
                	else
                	{
                		// Kept in the outer variable and reset to null after close, so a non-null
                		// out in the catch means a partially written file.
                		out = new FileOutputStream( entryName );
                    	
                        byte[] buffer = new byte[buffer_size];
                        int readCount = -1;

                        while ( ( readCount=zin.read(buffer)) != -1 ) {
                           out.write(buffer, 0, readCount);
                        }

                        zin.closeEntry();
                        out.close();
                        out = null;
                	}	       
               }
            }

            catch (IOException ex){
                // Any IOException stops the rest of this archive. Finished entries are skipped on
                // the next run, so a later copy() resumes from the failed one.
                System.out.println("zip Resource copy is IOException");
                try { if (out != null) out.close(); } catch (IOException e) {}
                // The entry being written is incomplete: remove it so the next run writes it again.
                if (out != null) new File(entryName).delete();
            }
    	}
	    else 
	    {
	        try {
	            InputStream in_s = this.m_Context.getAssets().open( resName );
	        	        
	            // The buffer is sized from available(), at least 1024 bytes, and the loop below reads
	            // until -1, so a low estimate still copies the whole asset in several chunks.
	            byte[] buffer = new byte[Math.max(1024, in_s.available())];
	            
	            // Writes to the same path that is checked for existence above, so a completed copy
	            // is skipped on every later run.
	            File outfile = new File(file + File.separator + resName);
	            FileOutputStream out = new FileOutputStream(outfile);
	        	
	            while ( true ) 
	            {
	               int readCount =  in_s.read( buffer );
	           
	               // read returns -1 only at the end of the asset, and only then are both streams
	               // closed.
	               if (readCount == -1)
	               {
	            	   in_s.close();
	            	   out.close();
	            	   break;
	               }
	               out.write(buffer, 0 ,readCount);
	            }

	        } catch (IOException e) {
	            System.out.println("Resource copy is IOException");
	        }
	    }
	    
    }
	
}
