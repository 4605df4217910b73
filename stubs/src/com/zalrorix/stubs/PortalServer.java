package com.zalrorix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the servers the app talks to (the portal server, the login server, the blog server
 * and the message server), on 127.0.0.1. It loads one data file (stubs/portal-data.xml unless
 * another is named) and answers every request from it, chosen and filtered by the request's form
 * fields:
 * <ul>
 * <li>The request's method is its "method" field, or else the last part of its path or of its
 * "s" query (".php" dropped): /login gives "login", ?s=/Space/blogListMobile gives
 * "blogListMobile".</li>
 * <li>With a portalId field the reply comes from that &lt;portal portalId=".."&gt;, else from
 * the data's root. The reply is a copy of the first child element named after the method whose
 * attributes that are also request fields match them (sectionId="2", say).</li>
 * <li>In that copy the items (child elements named by its "item" attribute, "item" by default)
 * are filtered: for each other non-empty field that an item has as attribute or child element,
 * the values must be equal (content_id: the item's must be greater; keyword: its title must
 * contain it); "count" keeps the first N.</li>
 * <li>method "search" gathers the items of every element with the request's sectionId.</li>
 * <li>No such element gives the error code "18"; an element with an "empty" attribute answers
 * that attribute's value when no item is left.</li>
 * <li>GET /files/NAME sends the file NAME beside the data file.</li>
 * </ul>
 */
public class PortalServer {
	private static Document data;
	private static File dataDir;
	private static HttpServer server;

	public static void main(String[] args) throws Exception {
		start(args.length > 1 ? args[1] : "stubs/portal-data.xml", Integer.parseInt(args[0]));
		System.out.println("serving on 127.0.0.1:" + args[0]);
	}

	/** Starts the server once per class loader; later calls only load the data file. */
	public static synchronized void start(String dataFile, int port) throws Exception {
		load(dataFile);
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", PortalServer::handle);
			server.start();
		}
	}

	public static synchronized void load(String dataFile) throws Exception {
		File f = new File(dataFile).getAbsoluteFile();
		data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
		dataDir = f.getParentFile();
	}

	private static void handle(HttpExchange ex) {
		try {
			byte[] body;
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				body = Files.readAllBytes(new File(dataDir, new File(path).getName()).toPath());
			} else {
				Map<String, String> fields = new LinkedHashMap<String, String>();
				form(ex.getRequestURI().getRawQuery(), fields);
				form(new String(ex.getRequestBody().readAllBytes(), "UTF-8"), fields);
				body = reply(path, fields).getBytes("UTF-8");
			}
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			ex.close();
		}
	}

	private static void form(String text, Map<String, String> fields) throws Exception {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	static synchronized String reply(String path, Map<String, String> fields) throws Exception {
		String method = fields.get("method");
		if (method == null) {
			String s = fields.containsKey("s") ? fields.get("s") : path;
			method = s.substring(s.lastIndexOf('/') + 1).replace(".php", "");
		}
		Element scope = data.getDocumentElement();
		if (fields.containsKey("portalId")) {
			scope = first(scope, "portal", fields);
		}
		if (scope == null) {
			return "18";
		}
		Element source;
		if (method.equals("search")) {
			source = data.createElement("search");
			for (Element section : elements(scope, null)) {
				if (section.getAttribute("sectionId").equals(fields.get("sectionId"))) {
					for (Element item : elements(section, section.hasAttribute("item") ? section.getAttribute("item") : "item")) {
						source.appendChild(item.cloneNode(true));
					}
				}
			}
		} else {
			source = first(scope, method, fields);
		}
		if (source == null) {
			return "18";
		}
		Element out = (Element) source.cloneNode(true);
		int left = fields.containsKey("count") && !fields.get("count").isEmpty()
				? Integer.parseInt(fields.get("count")) : Integer.MAX_VALUE;
		for (Element item : elements(out, out.hasAttribute("item") ? out.getAttribute("item") : "item")) {
			if (left > 0 && matches(item, fields)) {
				left--;
			} else {
				out.removeChild(item);
			}
		}
		if (out.hasAttribute("empty") && elements(out, out.hasAttribute("item") ? out.getAttribute("item") : "item").isEmpty()) {
			return out.getAttribute("empty");
		}
		StringWriter w = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(w));
		return w.toString();
	}

	private static boolean matches(Element item, Map<String, String> fields) {
		for (Map.Entry<String, String> f : fields.entrySet()) {
			String k = f.getKey(), v = f.getValue();
			if (v.isEmpty() || k.equals("method") || k.equals("portalId") || k.equals("count")) {
				continue;
			}
			if (k.equals("keyword")) {
				if (!item.getAttribute("title").contains(v)) {
					return false;
				}
				continue;
			}
			String have = item.hasAttribute(k) ? item.getAttribute(k) : null;
			if (have == null && !elements(item, k).isEmpty()) {
				have = elements(item, k).get(0).getTextContent();
			}
			if (have != null && (k.equals("content_id") ? Long.parseLong(have) <= Long.parseLong(v) : !have.equals(v))) {
				return false;
			}
		}
		return true;
	}

	/** The first child element named tag whose attributes that are also fields equal them. */
	private static Element first(Element parent, String tag, Map<String, String> fields) {
		for (Element e : elements(parent, tag)) {
			boolean ok = true;
			for (Map.Entry<String, String> f : fields.entrySet()) {
				ok &= !e.hasAttribute(f.getKey()) || e.getAttribute(f.getKey()).equals(f.getValue());
			}
			if (ok) {
				return e;
			}
		}
		return null;
	}

	private static List<Element> elements(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (tag == null || n.getNodeName().equals(tag))) {
				list.add((Element) n);
			}
		}
		return list;
	}
}
