/*
 * Base for request and reply pairs. A subclass adds its request fields in its constructor and
 * turns the reply's root element into an entity. The network task reads the two field lists, posts
 * them, then calls parse on the reply text; parse builds a DOM and passes the root to the
 * subclass. Helpers find direct children by tag and read their text.
 */
package com.zalrorix.framework.parser;

import com.zalrorix.framework.entity.BaseEntity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 解析器基类：保存请求要发送的字段，并把服务器返回的XML解析成实体
 */
public abstract class AbstractBaseParser {
	/**
	 * Names and values stay index-aligned: each addParam appends to both, so the i-th name pairs
	 * with the i-th value.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> values = new ArrayList<String>();

	/**
	 * 添加一个请求字段，null按空串发送
	 */
	protected void addParam(String name, String value) {
		names.add(name);
		values.add(value == null ? "" : value);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getNames() {
		return names;
	}

	public ArrayList<String> getValues() {
		return values;
	}

	/**
	 * 解析返回的XML文本
	 */
	public BaseEntity parse(String xml) throws Exception {
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		// 禁止解析外部实体
		domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		domfac.setExpandEntityReferences(false);
		// Malformed XML throws here, and the network task turns that into a null result.
		return parse(domfac.newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement());
	}

	/**
	 * 由根节点生成实体
	 */
	protected abstract BaseEntity parse(Element root) throws Exception;

	/**
	 * parent下名为tag的直接子节点
	 */
	protected static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		// Walks siblings directly instead of using getElementsByTagName, which would also match
		// deeper descendants.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/**
	 * 第一个名为tag的子节点的文本，没有时为空串
	 */
	protected static String text(Element parent, String tag) {
		List<Element> list = children(parent, tag);
		// Example: for <r><t>a</t><t>b</t></r>, text(r, "t") gives "a". getTextContent joins all
		// text nested inside that first child.
		return list.isEmpty() ? "" : list.get(0).getTextContent();
	}
}
