package app.fragments

// Element types of the share detail sections that ShareDetailViewModel keeps (liveData2..12);
// nothing fills or reads their members yet.
class Dividend2
class Dates
class Earning
class Revenue2
class StockSplit2
class ReportCard
class SeminannualReports
class PaperInfoModel
class Signal
class StockDates
