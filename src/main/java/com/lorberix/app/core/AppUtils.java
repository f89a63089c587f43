/*
 * Static startup helpers: an error-log writer, raster and sample-model builders, a character-code
 * encoder, and a license check. The license check takes a key file from the user home directory or
 * one the user picks. It compares the file's lines after the header with MD5-based fingerprints of
 * this machine's network hardware addresses. An accepted key is copied to the home path and its
 * first line is returned. Errors are written to GmError.log and reported in a dialog, and several
 * paths end the process.
 */
package com.lorberix.app.core;

import com.sylanex.base.constants.ByteConstants;
import com.sylanex.base.frame.LockFrame;
import com.a.a.board.SplashScreen;
import com.a.a.editor.GraphEditor;

import java.awt.Point;
import java.awt.image.ComponentSampleModel;
import java.awt.image.DataBuffer;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class AppUtils {

	// writes the stack trace to GmError.log and returns its path, or null on failure
	public static String writeErrorLog(Exception eObj) {
		String filePath = null;
		try {
			// The path is relative, so the log goes in the working directory, and each call
			// overwrites it.
			File f = new File("GmError.log");
			PrintStream err = new PrintStream(f);
			eObj.printStackTrace(err);
			err.close();
			filePath = f.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filePath;
	}

	/**
	 * The splash screen stays up while the editor is built, then it is hidden and disposed; the
	 * editor reference is not kept.
	 */
	public AppUtils(String arg) {
		SplashScreen s1 = new SplashScreen();
		GraphEditor g1 = new GraphEditor(arg);
		s1.setVisible(false);
		s1.dispose();
		System.gc();
	}

	/**
	 * A null origin defaults to (0,0), and the data buffer is newly allocated to the sample
	 * model's size.
	 */
	public static WritableRaster createRaster(SampleModel sm, Point origin) {
		if (origin == null) {
			origin = new Point(0, 0);
		}
		return Raster.createWritableRaster(sm, sm.createDataBuffer(), origin);
	}

	// *** for sampleModel ***//
	private static SampleModel createSampleModelChecked(int dataType, int w,
			int h, int pixelStride, int scanlineStride, int[] bandOffsets) {
		int i;

		// The range is the spread of the offset values. The checks below reject a stride too short
		// for one row of w pixels of pixelStride samples.
		int minBandOffset = bandOffsets[0];
		int maxBandOffset = bandOffsets[0];
		for (i = 1; i < bandOffsets.length; i++) {
			minBandOffset = Math.min(minBandOffset, bandOffsets[i]);
			maxBandOffset = Math.max(maxBandOffset, bandOffsets[i]);
		}
		int bandOffsetRange = maxBandOffset - minBandOffset;

		// Example: offsets {2,1,0} give range 2; with 3 bands and w 10, the stride is 30 and
		// pixelStride is 3, so all three checks pass.
		if (bandOffsetRange > scanlineStride) {
			throw new IllegalArgumentException("AA");
		}

		if (pixelStride * w > scanlineStride) {
			throw new IllegalArgumentException("AA");
		}

		if (pixelStride < bandOffsetRange) {
			throw new IllegalArgumentException("AA");
		}

		// Byte and unsigned-short data get a pixel-interleaved model, the other standard types get
		// a component model, and any other type is rejected.
		switch (dataType) {
		case DataBuffer.TYPE_BYTE:
		case DataBuffer.TYPE_USHORT:
			return new PixelInterleavedSampleModel(dataType, w, h, pixelStride,
					scanlineStride, bandOffsets);

		case DataBuffer.TYPE_INT:
		case DataBuffer.TYPE_SHORT:
		case DataBuffer.TYPE_FLOAT:
		case DataBuffer.TYPE_DOUBLE:
			return new ComponentSampleModel(dataType, w, h, pixelStride,
					scanlineStride, bandOffsets);

		default:
			throw new IllegalArgumentException("AA");
		}
	}

	public static SampleModel createSampleModel(int dataType, int w, int h,
			int numBands) {
		int[] bandOffsets;
		int scanlineStride;

		if (numBands <= 0) {
			throw new IllegalArgumentException("AA");
		}

		bandOffsets = new int[numBands];
		for (int i = 0; i < numBands; i++) {
			// Reversed offsets put the last band first in each pixel: for 3 bands they are
			// {2,1,0}, so band 0 reads the pixel's third byte.
			bandOffsets[i] = numBands - 1 - i;
		}

		// Rows are packed tightly, with no padding between them.
		scanlineStride = numBands * w;

		return createSampleModelChecked(DataBuffer.TYPE_BYTE, w, h, numBands,
				scanlineStride, bandOffsets);
	}

	/**
	 * Pads each character's decimal code to at least three digits and concatenates the results;
	 * codes of four or more digits are left unpadded. Example: "A" (65) becomes "065" and "z"
	 * (122) stays "122"; empty input gives an empty string.
	 */
	public static String encodeCodes(String code) {
		StringBuffer buf = new StringBuffer();
		int len = code.length();

		for (int i = 0; i < len; i++) {
			char ii = code.charAt(i);
			if (String.valueOf((int) ii).length() < 2) {
				buf.append("00");
			} else if (String.valueOf((int) ii).length() < 3) {
				buf.append("0");
			}
			buf.append((int) ii);
		}
		return buf.toString();
	}
	
	 /**
	  * Produces one fingerprint per interface that reports a non-empty hardware address; the list
	  * is empty when no interface does.
	  */
	 public static List getMacAddresses() throws SocketException, NoSuchAlgorithmException {
	        List macAddresses = new ArrayList();

	        Enumeration networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();

	        while (networkInterfaceEnumeration.hasMoreElements()) {
	            NetworkInterface i = (NetworkInterface) networkInterfaceEnumeration.nextElement();
	           
	            if (i.getHardwareAddress() != null && i.getHardwareAddress().length > 0 && i.getHardwareAddress() != null)
	            	macAddresses.add(AppUtils.formatHardwareAddress(i.getHardwareAddress()));
	        }
	        return macAddresses;
	    }
	 
	 /**
	  * Walks the address bytes from last to first, hashes the decimal text of each signed byte
	  * times 99 with md5Binary, and joins the results with hyphens. Example: byte -1 becomes "-99"
	  * before hashing.
	  */
	 private static String formatHardwareAddress(byte[] addr) throws java.security.NoSuchAlgorithmException {
	        StringBuilder buffy = new StringBuilder();
	        for (int i = addr.length - 1; i >= 0; i--) {
	            buffy.append(String.format("%s%s",
	                    md5Binary("" + (addr[i] * 99)),
	                    (i > 0) ? "-" : ""));
	        }
	        return buffy.toString();
	    }
	 
	 /**
	  * Hashes the string's bytes in the platform default charset and writes each digest byte in
	  * binary without leading zeros, so the output length varies; byte 5 appears as "101".
	  */
	 public static String md5Binary(String md5) throws java.security.NoSuchAlgorithmException {
	        MessageDigest md = java.security.MessageDigest.getInstance("MD5");
	        md.reset();
	        byte[] buffer = md5.getBytes();
	        md.update(buffer);
	        byte[] digest = md.digest();

	        StringBuffer hexStr = new StringBuffer();
	        for (int i = 0; i < digest.length; i++) {
	            hexStr.append(Integer.toBinaryString(0xFF & digest[i]));
	        }
	        return hexStr.toString();
	    }
	 
	/**
	 * True when any line after the first equals md5Binary of a machine fingerprint whose hyphens
	 * have been replaced. It returns false otherwise, including after any exception, which is
	 * logged and shown.
	 */
	private static boolean isAuthorizedKey(File key) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(key));
			String strLine;
			List<String> list = new ArrayList<String>();
			// The first line is skipped here; readFirstLine returns it as the key value.
			br.readLine(); // header
			while ((strLine = br.readLine()) != null) {
				list.add(strLine);
			}

			br.close();

			List hwmacs =  getMacAddresses();
			// Finding no hardware address at all is reported as a hardware error, not as a key
			// mismatch.
			if(hwmacs.size() > 0){
				for(Object o1: hwmacs){
					String hmac = o1.toString();
					
					String h3 = md5Binary(hmac.replaceAll("-", new String(ByteConstants.blank)));
					
					for(String k1: list){
						if(k1.equals(h3))
							return true;
					}
				}
			}else{
				JOptionPane.showMessageDialog(null, "Hardware ERROR, please restart computer!!");
				return false;
			}  
			
		} catch (Exception e) {
			String filePath;
			if ((filePath = AppUtils.writeErrorLog(e)) != null) {
				JOptionPane.showMessageDialog(null,
						"ERROR, Please verify log at: " + filePath);
			} else
				JOptionPane.showMessageDialog(null, "ERROR: " + e.getMessage());
		}
		return false;
	}

	/**
	 * Returns null if the file is empty or can't be read, after logging and showing the error.
	 */
	private static String readFirstLine(File key) {
		BufferedReader br;
		String data = null;
		try {
			br = new BufferedReader(new FileReader(key));
			data = br.readLine();
			br.close();
		} catch (Exception e) {
			String filePath;
			if ((filePath = AppUtils.writeErrorLog(e)) != null) {
				JOptionPane.showMessageDialog(null,
						"ERROR, Please verify log at: " + filePath);
			} else
				JOptionPane.showMessageDialog(null, "ERROR: " + e.getMessage());
		}
		return data;
	}

	/**
	 * With no home key, the user either picks a file or sees the lock frame, and then null is
	 * returned. A key that fails the check gets one more chosen file, and a second failure exits.
	 * An accepted key from elsewhere is copied to the home path, so later runs find it there.
	 */
	public static String getLicenseKey() {
		try {
			String ktoken = System.getProperty("user.home") + File.separator
					+ "gm-tm-key";
			File key = new File(ktoken);

			JFileChooser jfc;
			int ret;
			if (!key.exists()) {
				// 0.yes, 1.no
				if ((ret = JOptionPane.showConfirmDialog(null,
						"Do you have Lock File?", "GraphMaster",
						JOptionPane.YES_NO_OPTION)) == 0) {
					jfc = new JFileChooser();
					if (jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
						key = jfc.getSelectedFile();
					} else
						System.exit(1);
				} else {
					JOptionPane.showMessageDialog(null,
							"Kindly save lock file and send for key");
					LockFrame lk = new LockFrame();
					lk.setVisible(true);
					return null;
				}
			}

			if (!isAuthorizedKey(key)) {
				JOptionPane.showMessageDialog(null,
						"Oops you are not authorisez, Select key file...");
				jfc = new JFileChooser();
				if (jfc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
					key = jfc.getSelectedFile();
				} else
					System.exit(1);
			}
			//if not yet final authorization
			if (!isAuthorizedKey(key)) {
				JOptionPane.showMessageDialog(null,
						"Oops you are not authorisez!!!!");
				System.exit(1);
			}

			// Copies only when the accepted file is not already the home key, overwriting any
			// existing home file.
			if (!ktoken.equals(key.getAbsolutePath())) {
				OutputStream out = new FileOutputStream(ktoken);
				InputStream in = new FileInputStream(key);
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				out.close();
				in.close();
			}
			return readFirstLine(key);
		} catch (Exception e) {
			String filePath;
			if ((filePath = writeErrorLog(e)) != null) {
				JOptionPane.showMessageDialog(null,
						"ERROR, Please verify log at: " + filePath);
			} else
				JOptionPane.showMessageDialog(null, "ERROR: " + e.getMessage());
			// Any unexpected error ends the process with status 1 after it is reported.
			System.exit(1);
		}
		return null;
	}
}
