/*
 * Downloads one URL into a local file on a background thread, continuing from the file's current
 * length through an HTTP Range header. start and resume launch a worker that runs download(),
 * which reads the response in buffer-sized chunks into a RandomAccessFile and reports status and
 * progress to the listener. Failures go to handleError, which either schedules another attempt on
 * a shared daemon Timer or, once retryCount exceeds reconnectLimit, sets PAUSE and reports an
 * exception. pause, cancel and setToWaitStatus set the stopped flag on a separate thread, so the
 * read loop ends and handleError ignores later failures.
 */
package com.bokecc.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * 下载器
 */
public class HdDownloader {
	// 下载状态
	public static final int WAIT = 100;// 等待
	public static final int DOWNLOAD = 200;// 下载中
	public static final int PAUSE = 300;// 暂停
	public static final int FINISH = 400;// 已完成

	/**
	 * Set to null by clearUrl after an HTTP error status or reset; download() restores it from
	 * sourceUrl before connecting.
	 */
	private String url;// 下载地址
	private final String sourceUrl;// 原始下载地址
	/**
	 * Starts at the length of the file already on disk, so a new instance carries on from earlier
	 * bytes; it is set to 0 when the server answers 200.
	 */
	private long downloadedBytes;// 已下载字节
	private long totalBytes;// 总共字节
	/**
	 * Written by the worker, the retry timer thread and the threads started by pause, cancel and
	 * setToWaitStatus, and read by callers, hence volatile.
	 */
	private volatile int status;// 下载的状态
	private HdDownloadListener downloadListener;// 下载的监听
	private File file;// 文件
	private Thread downloadThread;// 下载线程
	private HttpURLConnection connection;// http连接
	/**
	 * Each pass of the read loop writes at most this many bytes (30720) and then reports progress
	 * once.
	 */
	private final int bufferSize = 30 * 1024;// 缓存的大小
	private int timeout = 10 * 1000;// 连接超时
	private int reconnectLimit = 10;// 重连次数
	private int retryCount = 0;// 重试的次数
	private volatile boolean stopped = false;// 下载是否已被停止
	private TimerTask retryTask;// 重试任务
	/**
	 * Static, so all downloaders share one timer thread, and a retry that runs long delays the
	 * retries of other instances.
	 */
	private static final Timer retryTimer = new Timer(true);// 重试定时器
	/**
	 * Milliseconds, passed directly to Timer.schedule.
	 */
	long period = 3000;// 重试间隔
	boolean https = true;// 普通Http 还是Https

	public HdDownloader(String url, String filePath) {
		this.url = url;
		this.sourceUrl = url;
		this.status = WAIT;
		this.file = new File(filePath);
		loadDownloadedBytes();
	}

	/**
	 * File.length gives 0 for a missing file, so a fresh download starts at byte 0.
	 */
	private void loadDownloadedBytes() {
		long downloadedLength = this.file.length();
		if (downloadedLength >= 0) {
			this.downloadedBytes = downloadedLength;
		}
	}

	public void setDownloadListener(HdDownloadListener downloadListener) {
		this.downloadListener = downloadListener;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * 下载器开始下载
	 */
	public void start() {
		stopped = false;
		// Acts only from PAUSE or WAIT, and starts no second worker while the earlier thread is
		// still alive.
		if (this.status == PAUSE || this.status == WAIT) {
			cancelRetryTask();
			if (downloadThread == null || !downloadThread.isAlive()) {
				downloadThread = new Thread(new Runnable() {
					@Override
					public void run() {
						// Runs inside the worker, so each start gets the full reconnectLimit of
						// attempts again.
						resetRetry();
						runDownload();
					}
				});
				downloadThread.start();
			}
		}
	}

	/**
	 * Shared by the start worker and timer retries; it maps each exception type to a DOWNLOAD_INIT
	 * error code for handleError, and it always closes the connection.
	 */
	private void runDownload() {
		try {
			if (!this.stopped) {
				download();
			}
		} catch (HdHuodeException e) {
			handleError(e.getDetailMessage(), e.getMessage(), e.getErrorCode());
		} catch (IOException e) {
			handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_IOEXCEPTION);
		} catch (JSONException e) {
			handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_JSONEXCEPTION);
		} catch (NullPointerException e) {
			handleError(HdUtil.getDetailMessage(e), e.getMessage(),
					HdErrorCode.DOWNLOAD_INIT_NULLPOINTEREXCEPTION);
		} catch (Exception e) {
			handleError(HdUtil.getDetailMessage(e), e.getMessage(), HdErrorCode.DOWNLOAD_INIT_EXCEPTION);
		} finally {
			disconnect();
		}
	}

	/**
	 * 下载器暂停
	 */
	public void pause() {
		// The state change happens on a new thread, so getStatus called right after pause can
		// still return DOWNLOAD.
		cancelRetryTask();
		new Thread(new Runnable() {
			@Override
			public void run() {
				status = PAUSE;
				stopped = true;
				// Raising retryCount to the limit means the next increment in handleError already
				// passes it.
				retryCount = reconnectLimit;
				disconnect();
				notifyStatus();
			}
		}).start();
	}

	/**
	 * Errors thrown by disconnect are swallowed so that cleanup inside finally blocks never
	 * throws.
	 */
	private void disconnect() {
		if (connection != null)
			try {
				connection.disconnect();
			} catch (NullPointerException e) {
				// do nothing
			} catch (ArrayIndexOutOfBoundsException e) {
				// do nothing
			}
	}

	/**
	 * 下载器恢复
	 */
	public void resume() {
		stopped = false;
		if (this.status == PAUSE || this.status == WAIT) {
			cancelRetryTask();
			// A null url means an error or reset cleared it; the start path then runs instead, so
			// failures report DOWNLOAD_INIT codes instead of RESUME ones.
			if (url == null) {
				status = WAIT;
				start();
				return;
			}
			if (downloadThread == null || !downloadThread.isAlive()) {
				downloadThread = new Thread(new Runnable() {
					@Override
					public void run() {
						// The same flow as runDownload, but errors are reported with
						// DOWNLOAD_RESUME codes.
						try {
							resetRetry();
							download();
						} catch (HdHuodeException e) {
							handleError(e.getDetailMessage(), e.getMessage(), e.getErrorCode());
						} catch (IOException e) {
							handleError(HdUtil.getDetailMessage(e), e.getMessage(),
									HdErrorCode.DOWNLOAD_RESUME_IOEXCEPTION);
						} catch (JSONException e) {
							handleError(HdUtil.getDetailMessage(e), e.getMessage(),
									HdErrorCode.DOWNLOAD_RESUME_JSONEXCEPTION);
						} catch (NullPointerException e) {
							handleError(HdUtil.getDetailMessage(e), e.getMessage(),
									HdErrorCode.DOWNLOAD_RESUME_NULLPOINTEREXCEPTION);
						} catch (Exception e) {
							handleError(HdUtil.getDetailMessage(e), e.getMessage(),
									HdErrorCode.DOWNLOAD_RESUME_EXCEPTION);
						} finally {
							disconnect();
						}
					}
				});
				downloadThread.start();
			}
		}
	}

	private void resetRetry() {
		stopped = false;
		retryCount = 0;
	}

	/**
	 * A download already in FINISH is left alone: no disconnect and no handleCancel call. Status
	 * is never changed here.
	 */
	public void cancel() {
		cancelRetryTask();
		new Thread(new Runnable() {
			@Override
			public void run() {
				stopped = true;
				retryCount = reconnectLimit;
				if (status == FINISH)
					return;
				disconnect();
				if (downloadListener == null)
					return;
				downloadListener.handleCancel(url);
			}
		}).start();
	}

	/**
	 * 下载内容
	 *
	 * @throws IOException
	 * @throws JSONException
	 */
	private void download() throws HdHuodeException, IOException, JSONException {
		if (this.url == null) {
			this.url = sourceUrl;
		}
		if (this.status == FINISH) {
			notifyStatus();
			return;
		}

		this.status = DOWNLOAD;
		notifyStatus();

		if (this.file == null) {
			throw new HdHuodeException(HdErrorCode.DOWNLOAD_FILE_IS_NULL, "downloader has end <= 0 or file == null",
					"file is null.");
		}

		// status is volatile and can be set to PAUSE by another thread after the DOWNLOAD
		// assignment above, which skips the connection.
		if (this.status != DOWNLOAD) {
			return;
		}

		RandomAccessFile randomAccess = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(this.url);// 创建URL
			// The helper receives both the address string and the parsed URL object.
			connection = HdSSLClient.getUrlConnection(HdDownloader.this.url, url);
			connection.setReadTimeout(timeout);
			connection.setConnectTimeout(timeout);
			HdDownloader.this.connection.setRequestProperty("user-agent", HdUtil.getUserAgent());
			HdDownloader.this.connection.setRequestProperty("accept", "*/*");
			HdDownloader.this.connection.setRequestProperty("connection", "Keep-Alive");
			HdDownloader.this.connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			HdDownloader.this.connection.setRequestProperty("Accept-Language", "zh-CN");
			HdDownloader.this.connection.setRequestProperty("Referer", "https://media.example/flash/player.swf");

			// 如果已下载的长度大于0 说明非第一次下载 需要在头信息设置断点续传
			if (this.downloadedBytes > 0) {
				// With 5000 bytes on disk the header reads "bytes=5000-".
				connection.setRequestProperty("Range", "bytes=" + this.downloadedBytes + "-");
			}

			// 设置请求方式
			connection.setRequestMethod("GET");

			// The Range header and the method must be set before connect(), since request
			// properties can't change once the connection is open.
			connection.connect();// 连接
			int responseCode = connection.getResponseCode();// 响应码
			// 416: 请求的范围超出文件大小，视为已下载完成
			if (responseCode == 416) {
				// The file is taken as complete without checking its length against the server.
				this.status = FINISH;
				notifyStatus();
				return;
			} else if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
				// The url is cleared so that the next attempt rebuilds it from sourceUrl, and the
				// exception passes through runDownload to handleError.
				clearUrl();
				throw new HdHuodeException(HdErrorCode.DOWNLOAD_RESPONSECODE_ERROR,
						"http responseCode is" + responseCode, "http connection fail!");
			}

			// Without this, a full 200 body would be written after the old bytes and the count
			// would be wrong.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// 服务器返回完整内容，从头写入
				this.downloadedBytes = 0;
			}

			// Total is the bytes already held plus Content-Length: with 5000 on disk and a 206 of
			// length 3000, total is 8000. With no header total stays 0, meaning the length is
			// unknown.
			String headerField = connection.getHeaderField("Content-Length");// 获取视频长度

			// 设置总大小
			this.totalBytes = headerField == null ? 0 : this.downloadedBytes + Long.parseLong(headerField);

			// 获取流对象
			randomAccess = new RandomAccessFile(this.file, "rwd");// 访问模式
			// "rwd" writes each block's content through to storage synchronously.
			randomAccess.seek(this.downloadedBytes);// 跳过已经下载的的字节
			inputStream = connection.getInputStream();

			int readBytes;
			byte[] buffer = new byte[bufferSize];// 缓存数据
			long bytesLeft;// 每次循环剩余的字节

			// 下载循环结束情况，下载完成或者暂停、失败
			while (this.status == DOWNLOAD && !stopped) {
				// The inner loop keeps reading until the buffer is full or the stream ends, so
				// bytesLeft > 0 after it means end of stream.
				bytesLeft = bufferSize;
				int offset = 0;

				// 尽量填满缓存后再写入文件
				while (bytesLeft > 0 && (readBytes = inputStream.read(buffer, offset, (int) bytesLeft)) != -1) {
					offset += readBytes;
					bytesLeft -= readBytes;
				}

				randomAccess.write(buffer, 0, offset);
				this.downloadedBytes += offset;

				// 下载成功切成功判断条件
				if (this.downloadedBytes >= this.totalBytes && this.downloadedBytes > 0 && this.totalBytes > 0) {
					// This needs a known total, so with total 0 the download only ends through the
					// end-of-stream branch below.
					this.status = FINISH;
					notifyStatus();
					this.downloadedBytes = this.totalBytes;
				}
				// 流已结束
				if (bytesLeft > 0 && this.status == DOWNLOAD) {
					// A short final buffer with a known total is treated as truncation and raised
					// as an IOException. With an unknown total the bytes read become the total;
					// for example, ending at 12000 bytes makes the total 12000.
					if (this.totalBytes > 0) {
						throw new IOException("stream ended before total length");
					}
					this.totalBytes = this.downloadedBytes;
					this.status = FINISH;
					notifyStatus();
				}
				// 通知
				if (downloadListener != null) {
					// Called after every chunk, including the one that finished the download.
					downloadListener.handleProcess(this.downloadedBytes, this.totalBytes, this.url);
				}
			}
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				if (randomAccess != null) {
					randomAccess.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
				disconnect();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	/**
	 * The retry runs runDownload on the timer thread, not on downloadThread.
	 */
	private void scheduleRetry() {
		cancelRetryTask();
		retryTask = new TimerTask() {
			@Override
			public void run() {
				runDownload();
			}
		};
		retryTimer.schedule(retryTask, period);
	}

	public void setDownloadRetryPeriod(long retryPeroid) {
		this.period = retryPeroid;
	}

	private void cancelRetryTask() {
		if (retryTask != null) {
			retryTask.cancel();
		}
	}

	/**
	 * When stopped, failures are dropped. With reconnectLimit 10 the eleventh failure gives up,
	 * and any status other than DOWNLOAD or WAIT gives up at once.
	 */
	private void handleError(String detailMessage, String msg, HdErrorCode errorCode) {
		if (stopped)
			return;
		retryCount++;
		if (retryCount > reconnectLimit || (this.status != DOWNLOAD && this.status != WAIT)) {
			this.status = PAUSE;
			// 发送异常消息
			if (this.downloadListener == null)
				return;
			// The error code's name is appended to the message.
			this.downloadListener.handleException(new HdHuodeException(errorCode, detailMessage, msg + errorCode.name()),
					this.status, this.url);
			notifyStatus();
		} else {
			scheduleRetry();
		}
	}

	private void notifyStatus() {
		if (downloadListener == null)
			return;
		downloadListener.handleStatus(url, status);
	}

	/**
	 * 重置下载的信息
	 */
	public void reset() {
		// Does not stop a running worker or notify the listener, and leaves the file untouched.
		this.downloadedBytes = 0;
		this.totalBytes = 0;
		clearUrl();
		this.status = WAIT;
	}

	/**
	 * Like pause, but moves to WAIT on a background thread, so start or resume can launch a new
	 * worker afterwards.
	 */
	public void setToWaitStatus() {
		cancelRetryTask();
		new Thread(new Runnable() {
			@Override
			public void run() {
				stopped = true;
				retryCount = reconnectLimit;
				if (connection != null) {
					connection.disconnect();
				}
				status = WAIT;
				notifyStatus();
			}
		}).start();
	}

	private void clearUrl() {
		this.url = null;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public void setTimeOut(int timeOutMillisecond) {
		// 超时时间不小于5秒，不大于30秒
		if (timeOutMillisecond < 5000 || timeOutMillisecond > 30000)
			return;
		// Values outside 5000 to 30000 ms are ignored, so a request for 3000 keeps the earlier
		// timeout.
		this.timeout = timeOutMillisecond;
	}

	public void setReconnectLimit(int limit) {
		// 重连次数不小于0，不大于100
		if (limit < 0 || limit > 100)
			return;
		// Accepts 0 to 100; with 0 the first failure already gives up.
		this.reconnectLimit = limit;
	}
}
