// A stand-in for the game's online SOAP service (api.games.example and
// scores.game-scores.example), written for this project: the game server is not rebuilt here.
// A small com.sun.net.httpserver program that answers the SOAP 1.1 calls the game's Servis*
// classes make, keeping what it is told in memory. The game reaches it through the JVM's proxy
// settings: start it on a port, then the game with -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>.
//
//   java -cp target/classes gameserver.GameServer <port> [newestVersion (1)] [sequelPackage (no)]
package gameserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GameServer implements HttpHandler
{
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** The service namespaces; a SOAPAction is one of them followed by the method name. */
	static final String[] NAMESPACES = { "http://games.example/", "http://game-scores.example/" };

	static final String LEVEL_PACK = "BolumPaketleri/Bricknoid2ClassicLevelPack.dat";
	static final int LEVEL_SIZE = 275;
	static final int PAGE_SIZE = 100;

	private static class Score
	{
		String playerId;
		String name;
		int score;
		long validator;
		int secondsPlayed;
	}

	private static class Fault extends Exception
	{
		private static final long serialVersionUID = 1L;
		final String code;

		Fault(String code, String message)
		{
			super(message);
			this.code = code;
		}
	}

	private final int newestVersion;
	private final String sequel;

	/** Every score submitted, in the order it came. */
	private final List<Score> scores = new ArrayList<Score>();
	/** Every player recorded: playerId to name ("" while the player has none). */
	private final Map<String, String> players = new LinkedHashMap<String, String>();

	public GameServer(int newestVersion, String sequel)
	{
		this.newestVersion = newestVersion;
		this.sequel = (sequel == null || sequel.trim().isEmpty()) ? "no" : sequel.trim();
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length < 1)
		{
			System.err.println("usage: java gameserver.GameServer <port> [newestVersion] [sequelPackage]");
			System.exit(2);
		}
		int port = Integer.parseInt(args[0]);
		int version = args.length > 1 ? Integer.parseInt(args[1]) : 1;
		String sequel = args.length > 2 ? args[2] : "no";
		HttpServer server = start(port, version, sequel);
		System.out.println("Game server stand-in on " + server.getAddress().getHostString() + ":"
				+ server.getAddress().getPort() + " (newest version " + version + ", sequel " + sequel + ")");
	}

	/**
	 * Starts a server on the loopback address (port 0 picks a free one: read it back with
	 * getAddress().getPort()). Stop it with server.stop(0).
	 */
	public static HttpServer start(int port, int newestVersion, String sequel) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new GameServer(newestVersion, sequel));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException
	{
		try
		{
			if (!"POST".equalsIgnoreCase(ex.getRequestMethod()))
			{
				ex.getResponseHeaders().set("Allow", "POST");
				send(ex, 405, "text/plain; charset=utf-8", "Only SOAP POST requests are answered.\n");
				return;
			}
			String namespace = NAMESPACES[0];
			String method = null;
			String result;
			try
			{
				String action = ex.getRequestHeaders().getFirst("SOAPAction");
				if (action == null)
					throw new Fault("soap:Client", "No SOAPAction header");
				action = action.trim();
				if (action.length() >= 2 && action.startsWith("\"") && action.endsWith("\""))
					action = action.substring(1, action.length() - 1);
				for (String ns : NAMESPACES)
				{
					if (action.startsWith(ns))
					{
						namespace = ns;
						method = action.substring(ns.length());
					}
				}
				if (method == null || method.isEmpty())
					throw new Fault("soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: " + action);

				Map<String, String> p = readRequest(ex.getRequestBody());
				result = answer(method, p);
			}
			catch (Fault f)
			{
				sendFault(ex, f.code, f.getMessage());
				return;
			}
			catch (RuntimeException e)
			{
				sendFault(ex, "soap:Server", "Server error: " + e);
				return;
			}
			String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"" + ENV + "\" xmlns:xsi=\"" + XSI + "\""
					+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
					+ "<soap:Body>"
					+ "<" + method + "Response xmlns=\"" + namespace + "\">"
					+ "<" + method + "Result>" + escape(result) + "</" + method + "Result>"
					+ "</" + method + "Response>"
					+ "</soap:Body>"
					+ "</soap:Envelope>";
			send(ex, 200, "text/xml; charset=utf-8", xml);
		}
		finally
		{
			ex.close();
		}
	}

	/**
	 * The answer to one call, as the text of its XResult element.
	 */
	synchronized String answer(String method, Map<String, String> p) throws Fault
	{
		if (method.equals("SubmitScore"))
		{
			Score s = new Score();
			s.playerId = text(p, "playerId");
			s.name = text(p, "name");
			s.score = intValue(p, "score");
			s.validator = longValue(p, "validator");
			s.secondsPlayed = intValue(p, "secondsPlayed");
			scores.add(s);
			recordPlayer(s.playerId, s.name);
			return "1";
		}
		if (method.equals("GetExtremeChallengeHighScores"))
		{
			String playerId = text(p, "playerId");
			int page = intValue(p, "page");
			if (page < 0)
				throw new Fault("soap:Client", "page must be 0 or more");
			int best = 0;
			for (Score s : scores)
			{
				if (s.playerId.equals(playerId) && s.score > best)
					best = s.score;
			}
			// Best first; equal scores keep the order they came in (the sort is stable).
			List<Score> sorted = new ArrayList<Score>(scores);
			sorted.sort((a, b) -> Integer.compare(b.score, a.score));
			// "best,rank,name,score,rank,name,score,...": a page past the end is "best" alone.
			StringBuilder sb = new StringBuilder();
			sb.append(best);
			long from = (long)page * PAGE_SIZE;
			for (long i = from; i < sorted.size() && i < from + PAGE_SIZE; i++)
			{
				Score s = sorted.get((int)i);
				sb.append(',').append(i + 1).append(',').append(rowName(s.name)).append(',').append(s.score);
			}
			return sb.toString();
		}
		if (method.equals("SetPlayerName"))
		{
			String playerId = text(p, "playerId");
			String name = text(p, "name").trim();
			if (!name.isEmpty())
			{
				for (Map.Entry<String, String> e : players.entrySet())
				{
					if (!e.getKey().equals(playerId) && e.getValue().equalsIgnoreCase(name))
						return "1";
				}
			}
			if (!playerId.isEmpty())
				players.put(playerId, name);
			return "0";
		}
		if (method.equals("GetStatistics"))
		{
			long sum = 0;
			for (Score s : scores)
				sum += s.score;
			int named = 0;
			for (String name : players.values())
			{
				if (!name.isEmpty())
					named++;
			}
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			return time + "," + scores.size() + "," + sum + "," + players.size() + "," + named;
		}
		if (method.equals("NewInstallation"))
		{
			recordPlayer(text(p, "playerId"), "");
			return "1";
		}
		if (method.equals("ReturningUser"))
		{
			recordPlayer(text(p, "playerId"), text(p, "name"));
			return "1";
		}
		if (method.equals("GetLevelOfTheWeek"))
		{
			return levelOfTheWeek();
		}
		if (method.equals("GetNewestVersionNumber"))
		{
			return String.valueOf(newestVersion);
		}
		if (method.equals("GetSequelPackageName"))
		{
			return sequel;
		}
		throw new Fault("soap:Client", "Unknown method: " + method);
	}

	/**
	 * Remembers a player; a non-empty name becomes the player's name.
	 */
	private void recordPlayer(String playerId, String name)
	{
		if (playerId.isEmpty())
			return;
		name = name.trim();
		if (!name.isEmpty())
			players.put(playerId, name);
		else if (!players.containsKey(playerId))
			players.put(playerId, "");
	}

	/**
	 * A name as a high-score row shows it: no commas (they separate the fields), never empty.
	 */
	private static String rowName(String name)
	{
		String n = name.replace(',', ' ').trim();
		return n.isEmpty() ? "---" : n;
	}

	/**
	 * The first level of the classic pack as BolumYonetici.HaftaninBolumunuYukle(String) reads
	 * it: "1,b1,...,b275", a one-level pack in decimal bytes.
	 */
	private String levelOfTheWeek() throws Fault
	{
		byte[] pack;
		try
		{
			ClassLoader cl = GameServer.class.getClassLoader();
			InputStream in = cl != null ? cl.getResourceAsStream(LEVEL_PACK) : ClassLoader.getSystemResourceAsStream(LEVEL_PACK);
			if (in == null)
				throw new Fault("soap:Server", "The level pack " + LEVEL_PACK + " is not on the class path");
			try
			{
				pack = in.readAllBytes();
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new Fault("soap:Server", "The level pack could not be read: " + e.getMessage());
		}
		if (pack.length < 1 + LEVEL_SIZE || (pack[0] & 0xFF) < 1)
			throw new Fault("soap:Server", "The level pack holds no whole level");
		StringBuilder sb = new StringBuilder("1");
		for (int i = 1; i <= LEVEL_SIZE; i++)
			sb.append(',').append(pack[i]);
		return sb.toString();
	}

	private static String text(Map<String, String> p, String name)
	{
		String v = p.get(name);
		return v == null ? "" : v;
	}

	private static int intValue(Map<String, String> p, String name) throws Fault
	{
		try
		{
			return Integer.parseInt(text(p, name).trim());
		}
		catch (NumberFormatException e)
		{
			throw new Fault("soap:Client", "Bad or missing int value for " + name);
		}
	}

	private static long longValue(Map<String, String> p, String name) throws Fault
	{
		try
		{
			return Long.parseLong(text(p, name).trim());
		}
		catch (NumberFormatException e)
		{
			throw new Fault("soap:Client", "Bad or missing long value for " + name);
		}
	}

	/**
	 * The properties of the method element inside soap:Body: child name to text (null when
	 * xsi:nil).
	 */
	private static Map<String, String> readRequest(InputStream body) throws Fault
	{
		Document doc;
		try
		{
			byte[] data = body.readAllBytes();
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(data));
		}
		catch (Exception e)
		{
			throw new Fault("soap:Client", "The request is not XML: " + e.getMessage());
		}
		Element root = doc.getDocumentElement();
		if (!ENV.equals(root.getNamespaceURI()) || !"Envelope".equals(root.getLocalName()))
			throw new Fault("soap:VersionMismatch", "The request is not a SOAP 1.1 envelope");
		Element soapBody = null;
		for (Element e = firstElement(root); e != null; e = nextElement(e))
		{
			if (ENV.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName()))
			{
				soapBody = e;
				break;
			}
		}
		if (soapBody == null)
			throw new Fault("soap:Client", "The request has no soap:Body");
		Map<String, String> p = new HashMap<String, String>();
		Element call = firstElement(soapBody);
		if (call != null)
		{
			for (Element c = firstElement(call); c != null; c = nextElement(c))
			{
				if ("true".equals(c.getAttributeNS(XSI, "nil")))
					p.put(c.getLocalName(), null);
				else
					p.put(c.getLocalName(), c.getTextContent());
			}
		}
		return p;
	}

	private static Element firstElement(Node parent)
	{
		Node n = parent.getFirstChild();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element)n;
	}

	private static Element nextElement(Node node)
	{
		Node n = node.getNextSibling();
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
			n = n.getNextSibling();
		return (Element)n;
	}

	private static void sendFault(HttpExchange ex, String code, String message) throws IOException
	{
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"" + ENV + "\">"
				+ "<soap:Body>"
				+ "<soap:Fault>"
				+ "<faultcode>" + escape(code) + "</faultcode>"
				+ "<faultstring>" + escape(message) + "</faultstring>"
				+ "</soap:Fault>"
				+ "</soap:Body>"
				+ "</soap:Envelope>";
		send(ex, 500, "text/xml; charset=utf-8", xml);
	}

	private static void send(HttpExchange ex, int status, String contentType, String text) throws IOException
	{
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", contentType);
		ex.sendResponseHeaders(status, data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}

	private static String escape(String s)
	{
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '&')
				sb.append("&amp;");
			else if (c == '<')
				sb.append("&lt;");
			else if (c == '>')
				sb.append("&gt;");
			else if (c == '"')
				sb.append("&quot;");
			else if (c == '\r')
				sb.append("&#13;");
			else if ((c < 0x20 && c != '\t' && c != '\n') || c == 0xFFFE || c == 0xFFFF)
				continue;
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
